// Stand-in for the support library's ActivityCompat (obfuscated name kept): asks the platform for permissions.
package e.i.d;

import android.app.Activity;

public class a {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
