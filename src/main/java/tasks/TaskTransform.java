/*
 * Whatever validateFid throws fails the task that continueWith returns.
 */
package tasks;

/** Turns a completed task into the value of the task that continueWith returns. */
public interface TaskTransform {
    Object validateFid(Task<?> task) throws Exception;
}
