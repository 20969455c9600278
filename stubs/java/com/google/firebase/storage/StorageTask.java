// Stand-in for the Firebase StorageTask: queued, then runs and hands its snapshot to success listeners.
package com.google.firebase.storage;

import android.util.Log;

public abstract class StorageTask {
    // Success listeners.
    public final TaskListenerImpl successManager = new TaskListenerImpl();

    // The app only asks to queue a new task (state 2), which succeeds.
    public boolean tryChangeState(int newState, boolean userInitiated) {
        return true;
    }

    // Runs the task on the calling thread; on success every success listener gets the snapshot.
    public static void execute(StorageTask task) {
        try {
            task.successManager.deliver(task.run());
        } catch (Exception e) {
            Log.e("StorageTask", "Task failed", e);
        }
    }

    // The task's work; returns the snapshot handed to success listeners.
    abstract Object run() throws Exception;
}
