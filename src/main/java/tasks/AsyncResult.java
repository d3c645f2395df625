/*
 * An untyped PendingTask whose listeners receive the AsyncResult itself rather than a Task.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * A task of an untyped result whose listeners are told of the result itself.
 */
public class AsyncResult extends PendingTask<Object> {
    public AsyncResult addListener(Executor executor, CompletionListener listener) {
        // Returns this so calls can be chained.
        addOnCompleteListener(executor, task -> listener.onComplete(this));
        return this;
    }
}
