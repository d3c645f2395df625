/*
 * Takes a stack trace and returns a filtered stack trace array.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElements);
}
