// Stand-in for the Firebase Database Pair<Task, CompletionListener>: the app passes no listener, so only the Task is kept.
package com.google.firebase.database.core.utilities;

import com.google.android.gms.tasks.Task;

public final class Pair {
    public final Task<Void> first;

    public Pair(Task<Void> task) {
        this.first = task;
    }
}
