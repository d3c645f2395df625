// Stand-in for Play services' trace marker.
package com.google.android.gms.internal.measurement;

public final class hb {
    public static final hb a = new hb();
}
