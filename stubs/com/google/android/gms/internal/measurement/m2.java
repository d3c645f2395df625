// Stand-in for Play services' measurement flag group m2.
package com.google.android.gms.internal.measurement;

public final class m2 {
    public static final FlagRef<FlagRef<n2_2>> m = FlagRef.of(new n2_2());
}
