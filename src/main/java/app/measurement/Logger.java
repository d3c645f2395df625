/*
 * Writes measurement messages to the Android log under the tag FA, through one channel fixed at
 * each of error, debug and verbose priority.
 */
package app.measurement;

import android.util.Log;

import java.util.Arrays;

/**
 * The measurement log, one channel per level.
 */
public final class Logger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        /** Logs the message followed by its arguments, if any. */
        public void log(String message, Object... args) {
            // For example, log("Bad", 3, "x") writes "Bad: [3, x]"; with no args, the message
            // alone is written.
            Log.println(priority, "FA", args.length == 0 ? message : message + ": " + Arrays.toString(args));
        }

        public void logWith(Throwable error, String message) {
            // The throwable goes through as the only arg, so its toString follows the message,
            // with no stack trace.
            log(message, error);
        }
    }
}
