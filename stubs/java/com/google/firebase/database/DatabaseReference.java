// Stand-in for the Firebase DatabaseReference.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class DatabaseReference extends Query {
    public DatabaseReference(Repo repo, Path path) {
        super(repo, path);
    }

    // The app only ever passes none (null), so nothing calls it.
    public interface CompletionListener {
    }
}
