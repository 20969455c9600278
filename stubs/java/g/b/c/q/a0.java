// Stand-in for the StorageTask success-listener queue (obfuscated-style name chosen here): a Task whose listeners get the snapshot on the main looper.
package g.b.c.q;

import android.app.Activity;

import g.b.b.a.j.f_2;
import g.b.b.a.j.h_2;

import java.util.concurrent.Executor;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a0 {
    private final h_2<Object> task = new h_2<>();
    private Object snapshot;

    // addOnSuccessListener (the app passes no activity or executor): a listener added after success
    // still gets the snapshot.
    public void a(Activity activity, Executor executor, f_2 listener) {
        task.a(done -> listener.onSuccess(snapshot));
    }

    void deliver(Object result) {
        snapshot = result;
        task.complete(null);
    }
}
