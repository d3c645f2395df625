/*
 * Holds a throwable's message, description, stack trace and optional cause, forming a chain that
 * ends at a null cause.
 */
package app.trace;

import androidx.annotation.Nullable;

public final class ThrowableData {
    @Nullable
    public final ThrowableData cause;
    public final String description;
    public final String message;
    public final StackTraceElement[] stackTrace;

    public ThrowableData(String message, String description, StackTraceElement[] stackTrace, @Nullable ThrowableData cause) {
        this.message = message;
        this.description = description;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
}
