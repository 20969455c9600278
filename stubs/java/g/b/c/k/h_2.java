// Stand-in for FirebaseDatabase (obfuscated name kept): the app's database, its repo made by a(); writes stay on this machine, so the url is not used.
package g.b.c.k;

import g.b.c.k.v.p;

public class h_2 {
    public final g.b.c.c_2 app;
    // The repo; null until a() is called.
    public p c;

    private h_2(g.b.c.c_2 app) {
        this.app = app;
    }

    // getInstance(app, url)
    public static h_2 a(g.b.c.c_2 app, String url) {
        return new h_2(app);
    }

    // ensureRepo
    public void a() {
        if (c == null) {
            c = new p(app);
        }
    }
}
