// Stand-in for the support library's precondition and drawable helpers (obfuscated name kept).
package d.a.a.a.f;

import android.graphics.drawable.Drawable;

public class c_2 {
    /**
     * Throws IllegalArgumentException with the message when the expression is false.
     */
    public static void a(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Returns the reference, or throws NullPointerException with the message when it is null.
     */
    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T b(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Tints the drawable with the colour.
     */
    public static void b(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
