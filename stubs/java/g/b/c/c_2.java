// Stand-in for FirebaseApp (obfuscated name kept): the default app, built lazily from the running Application.
package g.b.c;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class c_2 {
    private static c_2 defaultApp;

    public final Context applicationContext;
    // Options read from the app's string resources.
    public final i c;

    private c_2(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.c = i.fromResources(applicationContext);
    }

    // getInstance: the default app, or null when no Application is running. A new app is made when the
    // running Application changes (e.g. from one Robolectric test to the next).
    public static synchronized c_2 e() {
        Application current = ActivityThread.currentApplication();
        if (current != null && (defaultApp == null || defaultApp.applicationContext != current)) {
            defaultApp = new c_2(current);
        }
        return defaultApp;
    }

    // checkNotDeleted: apps are never deleted here.
    public void a() {
    }
}
