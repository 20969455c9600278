// Stand-in for the Play Services Task (obfuscated name kept): completes once, listeners run on the main looper.
package g.b.b.a.j;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h_2<T> {
    private final List<d_2<T>> listeners = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    // isSuccessful
    public synchronized boolean d() {
        return complete && exception == null;
    }

    // addOnCompleteListener: called on the main looper, also when added after completion.
    public synchronized h_2<T> a(d_2<T> listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    // Completion side (what a TaskCompletionSource would do): error is null on success.
    public synchronized void complete(Exception error) {
        complete = true;
        exception = error;
        for (d_2<T> listener : listeners) {
            post(listener);
        }
    }

    private void post(d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }
}
