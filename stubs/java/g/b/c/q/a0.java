// Stand-in for the StorageTask success-listener queue (obfuscated-style name chosen here): listeners run on the main looper.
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
    private final List<f_2> pending = new ArrayList<>();
    private boolean succeeded;
    private Object snapshot;

    // addOnSuccessListener (the app passes no activity or executor): a listener added after success
    // still gets the snapshot.
    public synchronized void a(Activity activity, Executor executor, f_2 listener) {
        if (succeeded) {
            post(listener);
        } else {
            pending.add(listener);
        }
    }

    synchronized void deliver(Object result) {
        succeeded = true;
        snapshot = result;
        for (f_2 listener : pending) {
            post(listener);
        }
    }

    private void post(f_2 listener) {
        Object result = snapshot;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
    }
}
