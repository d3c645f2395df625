// Stand-in for Play services' measurement flag values n2_2; a flag reads its default until set.
package com.google.android.gms.internal.measurement;

public final class n2_2 {
    public long value;

    public long zza() {
        return value;
    }
}
