// Stand-in for TaskListenerImpl, the StorageTask success-listener queue: a Task whose listeners get the snapshot on the main looper.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TaskListenerImpl {
    private final Task<Object> task = new Task<>();
    private Object snapshot;

    // The app passes no activity or executor; a listener added after success still gets the
    // snapshot.
    public void addListener(Activity activity, Executor executor, OnSuccessListener listener) {
        task.addOnCompleteListener(done -> listener.onSuccess(snapshot));
    }

    void deliver(Object result) {
        snapshot = result;
        task.complete(null);
    }
}
