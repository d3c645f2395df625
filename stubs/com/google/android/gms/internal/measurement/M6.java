// Stand-in for Play services' status callback binder that hands the remote side's status to its holder.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import api.CallbackHolder;

public final class M6 extends Binder implements IInterface {
    private final CallbackHolder holder;

    public M6(O6 api, CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        holder.onStatus(data.readInt());
        return true;
    }
}
