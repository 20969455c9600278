// Stand-in for the support preference library's PreferenceManager (obfuscated name kept): the default SharedPreferences.
package e.r;

import android.content.Context;
import android.content.SharedPreferences;

public class j_2 {
    public static SharedPreferences a(Context context) {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
