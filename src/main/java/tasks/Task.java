/*
 * A thread-safe, once-only result with listener callbacks and chaining. finish sets the outcome
 * under lock, then runs the queued listener wrappers. addOnCompleteListener either queues a
 * wrapper or runs it at once. continueWith and continueWithTask build a new task through a
 * Completion that a listener settles.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result that arrives later: a value or a failure. Listeners added before it completes run once
 * it does; those added after run at once.
 */
public class Task<T> {
    /**
     * Guards complete, result, exception and listeners; listener code never runs while it is held.
     */
    private final Object lock = new Object();
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            // Reading too early, or after a failure, throws; callers check isSuccessful first, as
            // awaitTask does.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs the listener inline: on the thread that completes the task, or on the caller when
        // the task is already complete.
        return addOnCompleteListener(Runnable::run, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (lock) {
            if (!complete) {
                listeners.add(call);
                return this;
            }
        }
        // Running outside the lock keeps listener code from blocking other threads that use this
        // task.
        call.run();
        return this;
    }

    /** A task that completes as the task the continuation returns does. */
    public Task<Object> continueWithTask(Executor executor, TaskContinuation continuation) {
        Completion next = new Completion();
        addOnCompleteListener(executor, task -> {
            // A continuation that returns null or a non-Task throws here and fails next; for
            // example, returning a String gives ClassCastException.
            try {
                ((Task<?>) continuation.then(task)).addOnCompleteListener(Runnable::run, done -> {
                    if (done.isSuccessful()) {
                        next.complete(done.getResult());
                    } else {
                        next.fail(done.getException());
                    }
                });
            } catch (Exception e) {
                next.fail(e);
            }
        });
        return next.getTask();
    }

    /** A task that completes with what the transform makes of this one, or fails with what it throws. */
    public Task<Object> continueWith(Executor executor, TaskTransform transform) {
        Completion next = new Completion();
        addOnCompleteListener(executor, task -> {
            try {
                // The transform also sees failed tasks, and its return value completes next even
                // then.
                next.complete(transform.validateFid(task));
            } catch (Exception e) {
                next.fail(e);
            }
        });
        return next.getTask();
    }

    public Task<Object> h(Executor executor, TaskTransform transform) {
        return continueWith(executor, transform);
    }

    /** Completes with a value or a failure; false when already complete. */
    protected boolean finish(T value, Exception failure) {
        List<Runnable> waiting;
        synchronized (lock) {
            // Only the first finish copies and clears the list, so each listener runs exactly
            // once.
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run after the lock is released, in the order they were added.
        for (Runnable call : waiting) {
            call.run();
        }
        return true;
    }
}
