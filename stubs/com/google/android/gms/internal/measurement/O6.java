// Stand-in for Play services' measurement API descriptor.
package com.google.android.gms.internal.measurement;

public final class O6 {
    public static final O6 k = new O6();
}
