/*
 * Factory for AsyncResults already completed with a value; listeners added later run at once.
 */
package tasks;

/**
 * Makes results that are already complete.
 */
public final class AsyncResults {
    private AsyncResults() {
    }

    public static AsyncResult completed(Object value) {
        AsyncResult result = new AsyncResult();
        result.complete(value);
        return result;
    }
}
