// Stand-in for Play services' measurement flag group n3_2.
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public static final FlagRef<FlagRef<o3_2>> m = FlagRef.of(new o3_2());
}
