// Stand-in for CameraX's Threads: a runs a task and then releases the thread waiting for it.
package androidx.camera.core.impl.utils;

import java.util.concurrent.CountDownLatch;

public final class Threads {
    public static void a(Runnable task, CountDownLatch done) {
        task.run();
        done.countDown();
    }
}
