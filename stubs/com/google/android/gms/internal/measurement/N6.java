// Stand-in for Play services' status callback binder: the remote side's status (0 is success)
// completes the task it holds.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import tasks.Completion;

public final class N6 extends Binder implements IInterface {
    private final Completion completion;

    public N6(Completion completion) {
        this.completion = completion;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            completion.setResult(null);
        } else {
            completion.fail(new IllegalStateException("Status " + status));
        }
        return true;
    }
}
