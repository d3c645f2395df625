/*
 * Static helpers that make already-settled tasks and block on a task's outcome.
 */
package tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** Tasks that are already complete. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static Task<Object> forResult(Object value) {
        Completion completion = new Completion();
        completion.complete(value);
        return completion.getTask();
    }

    public static Task<Object> failedTask(Exception exception) {
        Completion completion = new Completion();
        completion.fail(exception);
        return completion.getTask();
    }

    /** Blocks until the task completes; gives its result or throws what it failed with. */
    public static <T> T awaitTask(Task<T> task) throws ExecutionException, InterruptedException {
        // The listener runs on the completing thread, or at once if the task is already complete,
        // in which case await returns immediately.
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(t -> done.countDown());
        done.await();
        // A failed task's exception is wrapped in ExecutionException; interrupting the waiting
        // thread gives InterruptedException instead.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
