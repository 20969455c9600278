// Stand-in for the Firebase Database Utilities: wraps a completion listener with a Task.
package com.google.firebase.database.core.utilities;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

public final class Utilities {
    private Utilities() {
    }

    // A fresh Task (the app passes no listener).
    public static Pair wrapOnComplete(DatabaseReference.CompletionListener listener) {
        return new Pair(new Task<Void>());
    }
}
