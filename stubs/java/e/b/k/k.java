// Stand-in for the support library's Activity base (obfuscated name kept): a platform Activity with getSupportActionBar().
package e.b.k;

import android.app.ActionBar;
import android.app.Activity;

public class k extends Activity {

    /**
     * Wraps the platform action bar; null when the theme has none.
     */
    public a getSupportActionBar() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }
}
