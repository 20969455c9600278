// Stand-in for the Firebase StorageTaskScheduler (obfuscated name kept): background executor for uploads.
package g.b.c.q;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class x {
    public static final x a_4 = new x();

    private static final AtomicInteger threadCount = new AtomicInteger();

    // Upload executor: daemon threads, off the main thread.
    public static final Executor e = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "storage-upload-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });
}
