// Stand-in for Play services' measurement flag group U2_2.
package com.google.android.gms.internal.measurement;

public final class U2_2 {
    public static final FlagRef<FlagRef<V2_2>> m = FlagRef.of(new V2_2());
}
