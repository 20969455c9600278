// Stand-in for the support library's ContextCompat (obfuscated name kept): permission checks and drawables from the platform.
package e.i.e;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class a {
    /**
     * 0 (PERMISSION_GRANTED) when this process holds the permission, -1 otherwise.
     */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
