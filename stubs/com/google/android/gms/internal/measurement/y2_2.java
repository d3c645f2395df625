// Stand-in for Play services' measurement flag group y2_2.
package com.google.android.gms.internal.measurement;

public final class y2_2 {
    public static final FlagRef<FlagRef<z2_2>> m = FlagRef.of(new z2_2());
}
