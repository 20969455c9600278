// Stand-in for FirebaseDatabase: the app's database, its repo made by ensureRepo(); writes stay on this machine, so the url is not used.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {
    public final FirebaseApp app;
    // The repo; null until ensureRepo() is called.
    public Repo repo;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseDatabase getInstance(FirebaseApp app, String url) {
        return new FirebaseDatabase(app);
    }

    public void ensureRepo() {
        if (repo == null) {
            repo = new Repo(app);
        }
    }
}
