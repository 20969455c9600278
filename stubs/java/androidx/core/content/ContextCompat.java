// Stand-in for AndroidX's ContextCompat: permission checks and drawables from the platform.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class ContextCompat {
    /**
     * PERMISSION_GRANTED when this process holds the permission, PERMISSION_DENIED otherwise.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
