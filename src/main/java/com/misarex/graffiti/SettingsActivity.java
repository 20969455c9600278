package com.misarex.graffiti;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen for the drawing, upload and recording preferences. Values go to the default
 * SharedPreferences, which the canvas reads.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
