// Stand-in for FirebaseApp (obfuscated name kept): the default app, made from the running Application.
package g.b.c;

import android.app.ActivityThread;
import android.content.Context;

public class c_2 {
    public final Context applicationContext;
    // Options read from the app's string resources.
    public final i c;

    private c_2(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.c = new i(applicationContext);
    }

    // getInstance: the default app of the running Application.
    public static c_2 e() {
        return new c_2(ActivityThread.currentApplication());
    }

    // checkNotDeleted: apps are never deleted here.
    public void a() {
    }
}
