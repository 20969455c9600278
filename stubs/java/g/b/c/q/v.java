// Stand-in for the Firebase StorageTask (obfuscated name kept): queued, then runs and hands its snapshot to success listeners.
package g.b.c.q;

import android.util.Log;

public abstract class v {
    // Success listeners.
    public final a0 b = new a0();

    // tryChangeState: the app only asks to queue a new task (state 2), which succeeds.
    public boolean a(int newState, boolean userInitiated) {
        return true;
    }

    // Runs the task on the calling thread; on success every success listener gets the snapshot.
    public static void a(v task) {
        try {
            task.b.deliver(task.run());
        } catch (Exception e) {
            Log.e("StorageTask", "Task failed", e);
        }
    }

    // The task's work; returns the snapshot handed to success listeners.
    abstract Object run() throws Exception;
}
