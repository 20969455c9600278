// Stand-in for AndroidX's AppCompatActivity: a platform Activity with getSupportActionBar().
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Wraps the platform action bar; null when the theme has none.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
