// Stand-in for Play services' measurement flag group B2_2.
package com.google.android.gms.internal.measurement;

public final class B2_2 {
    public static final FlagRef<FlagRef<C2_2>> m = FlagRef.of(new C2_2());
}
