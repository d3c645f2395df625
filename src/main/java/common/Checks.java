/*
 * Each check returns its argument, so it can wrap a value inline in an assignment or a call.
 */
package common;

/**
 * Argument checks that throw at once on a bad value.
 */
public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /**
     * Null and the empty string fail alike; whitespace-only text passes.
     */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
