// Stand-in for the Firebase Database Pair<Task, CompletionListener> (obfuscated name kept): the app passes no listener, so only the Task is kept.
package g.b.c.k.v.v0;

import g.b.b.a.j.h_2;

public final class f_2 {
    public final h_2<Void> a_4;

    public f_2(h_2<Void> task) {
        this.a_4 = task;
    }
}
