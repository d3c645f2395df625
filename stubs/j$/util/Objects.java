// Stand-in for the desugared java.util.Objects of Android's library desugaring.
package j$.util;

public final class Objects {
    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }
}
