// Stand-in for the Firebase StorageTask (obfuscated name kept): a small state machine plus success listeners.
package g.b.c.q;

import android.util.Log;

public abstract class v {
    static final int STATE_NOT_STARTED = 1;
    static final int STATE_QUEUED = 2;
    static final int STATE_IN_PROGRESS = 4;
    static final int STATE_SUCCESS = 8;
    static final int STATE_FAILURE = 16;

    private int state = STATE_NOT_STARTED;

    // Success listeners.
    public final a0 b = new a0();

    // tryChangeState: true only for an allowed move (not started -> queued -> in progress -> success/failure).
    public synchronized boolean a(int newState, boolean userInitiated) {
        boolean allowed;
        switch (newState) {
            case STATE_QUEUED:
                allowed = state == STATE_NOT_STARTED;
                break;
            case STATE_IN_PROGRESS:
                allowed = state == STATE_NOT_STARTED || state == STATE_QUEUED;
                break;
            case STATE_SUCCESS:
            case STATE_FAILURE:
                allowed = state == STATE_IN_PROGRESS;
                break;
            default:
                allowed = false;
        }
        if (allowed) {
            state = newState;
        }
        return allowed;
    }

    // Runs the task on the calling thread; on success every success listener gets the snapshot.
    public static void a(v task) {
        if (!task.a(STATE_IN_PROGRESS, false)) {
            return;
        }
        Object snapshot;
        try {
            snapshot = task.run();
        } catch (Exception e) {
            Log.e("StorageTask", "Task failed", e);
            task.a(STATE_FAILURE, false);
            return;
        }
        task.a(STATE_SUCCESS, false);
        task.b.deliver(snapshot);
    }

    // The task's work; returns the snapshot handed to success listeners.
    abstract Object run() throws Exception;
}
