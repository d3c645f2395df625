// Stand-in for Play services' measurement flag group v2_2.
package com.google.android.gms.internal.measurement;

public final class v2_2 {
    public static final FlagRef<FlagRef<w2_2>> m = FlagRef.of(new w2_2());
}
