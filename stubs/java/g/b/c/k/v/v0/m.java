// Stand-in for the Firebase Database Utilities (obfuscated name kept): wraps a completion listener with a Task.
package g.b.c.k.v.v0;

import g.b.b.a.j.h_2;
import g.b.c.k.e_2;

public final class m {
    private m() {
    }

    // wrapOnComplete: a fresh Task (the app passes no listener).
    public static f_2 a(e_2.a listener) {
        return new f_2(new h_2<Void>());
    }
}
