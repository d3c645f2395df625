// Stand-in for Play services' measurement flag group s2_2.
package com.google.android.gms.internal.measurement;

public final class s2_2 {
    public static final FlagRef<FlagRef<t2_2>> m = FlagRef.of(new t2_2());
}
