// Stand-in for Play services' measurement service proxy.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class T6 extends J3_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    public T6(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
