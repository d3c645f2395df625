/*
 * Whatever then throws fails the task that continueWithTask returns.
 */
package tasks;

/** Runs when a task completes and turns it into a value, or into a further task for continueWithTask. */
public interface TaskContinuation {
    Object then(Task<?> task) throws Exception;
}
