/*
 * Maps a successful task's value to a further typed task, and may throw.
 */
package tasks;

/** Turns the value of a successful task into a further task. */
public interface TaskListener<T, R> {
    Task<R> then(T result) throws Exception;
}
