// Stand-in for Play services' holder of a lazily shared value.
package com.google.android.gms.internal.measurement;

public final class e7 {
    public final Object b;

    public e7(Object value) {
        this.b = value;
    }
}
