/*
 * Callback given the AsyncResult itself when it completes.
 */
package tasks;

/**
 * Told when an AsyncResult completes, successfully or not.
 */
public interface CompletionListener {
    void onComplete(AsyncResult result);
}
