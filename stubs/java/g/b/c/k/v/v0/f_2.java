// Stand-in for the Firebase Database Pair<Task, CompletionListener> (obfuscated name kept).
package g.b.c.k.v.v0;

import g.b.b.a.j.h_2;
import g.b.c.k.e_2;

public final class f_2 {
    public final h_2<Void> a_4;
    public final e_2.a b;

    public f_2(h_2<Void> task, e_2.a listener) {
        this.a_4 = task;
        this.b = listener;
    }
}
