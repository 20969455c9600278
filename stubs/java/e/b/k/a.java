// Stand-in for the support library's ActionBar (obfuscated name kept): forwards to the platform action bar.
package e.b.k;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /**
     * Sets the action bar background.
     */
    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }
}
