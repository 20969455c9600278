// Stand-in for the Play Services Task (obfuscated name kept): completes once, listeners run on the main looper.
package g.b.b.a.j;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h_2<T> {
    private final Object lock = new Object();
    private final List<d_2<T>> listeners = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    // isSuccessful
    public boolean d() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    // addOnCompleteListener: called on the main looper, also when added after completion.
    public h_2<T> a(d_2<T> listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    // Completion side (what a TaskCompletionSource would do). Returns false if already complete.
    // The result value itself is not kept: no caller reads it.
    public boolean setResult(T value) {
        return complete(null);
    }

    public boolean setException(Exception error) {
        if (error == null) {
            throw new NullPointerException("exception must not be null");
        }
        return complete(error);
    }

    private boolean complete(Exception error) {
        List<d_2<T>> toCall;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = error;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (d_2<T> listener : toCall) {
            post(listener);
        }
        return true;
    }

    private void post(d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }
}
