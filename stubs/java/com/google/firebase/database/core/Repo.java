// Stand-in for the Firebase Database Repo: clock plus background work.
package com.google.firebase.database.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.utilities.Clock;

public final class Repo {
    public final FirebaseApp app;
    // Clock used for push ids.
    public final Clock serverClock = new Clock();

    public Repo(FirebaseApp app) {
        this.app = app;
    }

    // Runs the runnable off the main thread.
    public void scheduleNow(Runnable runnable) {
        new Thread(runnable, "firebase-database-repo").start();
    }
}
