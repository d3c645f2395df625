// Stand-in for Play services' measurement flag values g2_2; a flag reads its default until set.
package com.google.android.gms.internal.measurement;

public final class g2_2 {
    public boolean value;

    public boolean zza() {
        return value;
    }
}
