// Stand-in for Play services' memoized holder behind each measurement flag group.
package com.google.android.gms.internal.measurement;

public final class FlagRef<T> {
    public final T l;

    public FlagRef(T value) {
        this.l = value;
    }

    public static <T> FlagRef<FlagRef<T>> of(T value) {
        return new FlagRef<>(new FlagRef<>(value));
    }
}
