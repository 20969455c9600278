// Stand-in for the Firebase StorageTaskScheduler: background executor for uploads.
package com.google.firebase.storage;

import java.util.concurrent.Executor;

public class StorageTaskScheduler {
    // Upload executor: each upload on its own thread, off the main thread.
    public static final Executor UPLOAD_QUEUE_EXECUTOR = runnable -> new Thread(runnable, "storage-upload").start();
}
