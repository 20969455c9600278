// Stand-in for the StorageTask success-listener queue (obfuscated-style name chosen here).
package g.b.c.q;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import g.b.b.a.j.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a0 {
    private static final class Entry {
        final Activity activity;
        final Executor executor;
        final f_2 listener;

        Entry(Activity activity, Executor executor, f_2 listener) {
            this.activity = activity;
            this.executor = executor;
            this.listener = listener;
        }
    }

    private final List<Entry> pending = new ArrayList<>();
    private boolean succeeded;
    private Object snapshot;

    // addOnSuccessListener: runs on the executor, or on the main looper when it is null; a listener added
    // after success still gets the snapshot. A listener tied to a destroyed activity is skipped.
    public void a(Activity activity, Executor executor, f_2 listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        Entry entry = new Entry(activity, executor, listener);
        Object result;
        synchronized (this) {
            if (!succeeded) {
                pending.add(entry);
                return;
            }
            result = snapshot;
        }
        dispatch(entry, result);
    }

    void deliver(Object result) {
        List<Entry> toCall;
        synchronized (this) {
            succeeded = true;
            snapshot = result;
            toCall = new ArrayList<>(pending);
            pending.clear();
        }
        for (Entry entry : toCall) {
            dispatch(entry, result);
        }
    }

    private static void dispatch(Entry entry, Object result) {
        Runnable call = () -> {
            if (entry.activity == null || !entry.activity.isDestroyed()) {
                entry.listener.onSuccess(result);
            }
        };
        if (entry.executor != null) {
            entry.executor.execute(call);
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
