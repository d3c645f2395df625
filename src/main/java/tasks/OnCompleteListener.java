/*
 * Generic callback given the completed Task itself.
 */
package tasks;

/**
 * Told when a task completes, successfully or not.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
