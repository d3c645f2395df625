/*
 * Generic callback given a successful task's value.
 */
package tasks;

/** Told the value of a task that succeeded. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
