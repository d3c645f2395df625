// Stand-in for Play services' measurement flag values t2_2; a flag reads its default until set.
package com.google.android.gms.internal.measurement;

public final class t2_2 {
    public long value;

    public long b() {
        return value;
    }
}
