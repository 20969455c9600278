// Stand-in for the Firebase DatabaseReference (obfuscated name kept).
package g.b.c.k;

import g.b.c.k.v.k;
import g.b.c.k.v.p;

public class e_2 extends m {
    public e_2(p repo, k path) {
        super(repo, path);
    }

    // CompletionListener: the app only ever passes none (null), so nothing calls it.
    public interface a {
    }
}
