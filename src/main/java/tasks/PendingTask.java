/*
 * Makes Task's finish public; complete and fail return false when the task has already finished.
 */
package tasks;

/**
 * A task that its holder completes itself, once, with a value or a failure.
 */
public class PendingTask<T> extends Task<T> {
    public boolean complete(T value) {
        return finish(value, null);
    }

    public boolean fail(Exception exception) {
        return finish(null, exception);
    }
}
