// Stand-in for the Firebase Database Repo (obfuscated-style name chosen here): clock plus one background thread.
package g.b.c.k.v;

import android.util.Log;

import g.b.c.c_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class p {
    public final c_2 app;
    public final String url;
    // Clock used for push ids.
    public final g.b.c.k.v.v0.c b_3 = new g.b.c.k.v.v0.c();

    private final ExecutorService worker;

    public p(c_2 app, String url) {
        this.app = app;
        this.url = url;
        // One daemon thread that goes away when idle, so tasks run one after another in order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "firebase-database-repo");
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
        this.worker = executor;
    }

    // scheduleNow: runs the runnable on this repo's own background thread, in order.
    public void b(Runnable runnable) {
        worker.execute(() -> {
            try {
                runnable.run();
            } catch (RuntimeException e) {
                Log.e("RepoManager", "Uncaught exception in the database thread", e);
            }
        });
    }
}
