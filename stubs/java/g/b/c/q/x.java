// Stand-in for the Firebase StorageTaskScheduler (obfuscated name kept): background executor for uploads.
package g.b.c.q;

import java.util.concurrent.Executor;

public class x {
    public static final x a_4 = new x();

    // Upload executor: each upload on its own thread, off the main thread.
    public static final Executor e = runnable -> new Thread(runnable, "storage-upload").start();
}
