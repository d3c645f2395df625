// Stand-in for Play services' parcel codec: c() writes a callback as its binder.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;

public final class L3_2 {
    public static void c(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
