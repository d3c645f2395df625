// Stand-in for Play services' measurement flag group f2_2.
package com.google.android.gms.internal.measurement;

public final class f2_2 {
    public static final FlagRef<FlagRef<g2_2>> m = FlagRef.of(new g2_2());
}
