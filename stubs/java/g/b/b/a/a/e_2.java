// Stand-in for the mobile ads SDK's ad request and its builder (obfuscated name kept).
package g.b.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    /** Builder. */
    public static class a {
        public final Params a = new Params();

        public e_2 a() {
            return new e_2();
        }
    }

    /** Builder state. */
    public static class Params {
        public final Set<String> d = new HashSet<>();
    }
}
