// Stand-in for the mobile ads SDK's singleton entry point (obfuscated name kept): no ad service here, so init completes at once.
package g.b.b.a.g.a;

import android.content.Context;

import java.util.Collections;

public class bk2 {
    private static bk2 instance;

    public boolean initialized;

    public static synchronized bk2 b() {
        if (instance == null) {
            instance = new bk2();
        }
        return instance;
    }

    /** Initializes the (absent) ad service and reports completion right away, with no adapters. */
    public void a(Context context, String appId, g.b.b.a.a.w.c_2 listener) {
        initialized = true;
        if (listener != null) {
            listener.a(Collections.emptyMap());
        }
    }
}
