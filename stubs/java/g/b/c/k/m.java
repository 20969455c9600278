// Stand-in for the Firebase Database Query (obfuscated name kept): a repo and a path.
package g.b.c.k;

import g.b.c.k.v.k;
import g.b.c.k.v.p;

public class m {
    public final p a_4;
    public final k b;

    public m(p repo, k path) {
        this.a_4 = repo;
        this.b = path;
    }
}
