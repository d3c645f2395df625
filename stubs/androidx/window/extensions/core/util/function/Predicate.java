// Stand-in for WindowManager extensions' Predicate.
package androidx.window.extensions.core.util.function;

public interface Predicate<T> {
    boolean test(T t);
}
