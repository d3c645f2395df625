// Stand-in for androidx.lifecycle's DispatchQueue: a runs a queued task.
package androidx.lifecycle;

public class DispatchQueue {
    public static void a(DispatchQueue queue, Runnable task) {
        // The task runs at once on the calling thread, whereas androidx's DispatchQueue holds
        // tasks while paused.
        task.run();
    }
}
