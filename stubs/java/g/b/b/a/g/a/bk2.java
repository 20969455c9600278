// Stand-in for the mobile ads SDK's entry point (obfuscated name kept): no ad service here, so init completes at once.
package g.b.b.a.g.a;

import android.content.Context;

import java.util.Collections;

public class bk2 {
    public static bk2 b() {
        return new bk2();
    }

    /** Initializes the (absent) ad service and reports completion right away, with no adapters. */
    public void a(Context context, String appId, g.b.b.a.a.w.c_2 listener) {
        listener.a(Collections.emptyMap());
    }
}
