// Stand-in for the Firebase Database Repo (obfuscated-style name chosen here): clock plus background work.
package g.b.c.k.v;

import g.b.c.c_2;

public final class p {
    public final c_2 app;
    // Clock used for push ids.
    public final g.b.c.k.v.v0.c b_3 = new g.b.c.k.v.v0.c();

    public p(c_2 app) {
        this.app = app;
    }

    // scheduleNow: runs the runnable off the main thread.
    public void b(Runnable runnable) {
        new Thread(runnable, "firebase-database-repo").start();
    }
}
