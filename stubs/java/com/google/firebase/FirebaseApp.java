// Stand-in for FirebaseApp: the default app, made from the running Application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    public final Context applicationContext;
    // Options read from the app's string resources.
    public final FirebaseOptions options;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.options = new FirebaseOptions(applicationContext);
    }

    // The default app of the running Application.
    public static FirebaseApp getInstance() {
        return new FirebaseApp(ActivityThread.currentApplication());
    }

    // Apps are never deleted here.
    public void checkNotDeleted() {
    }
}
