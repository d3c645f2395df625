// Stand-in for Play services' measurement result receiver (a binder callback taking a Bundle).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface d4_2 {
    void send(Bundle result) throws RemoteException;
}
