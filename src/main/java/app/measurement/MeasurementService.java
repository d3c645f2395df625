/*
 * Two calls on the bound service; either may throw RemoteException when the binder call fails.
 */
package app.measurement;

import android.os.RemoteException;

import java.util.List;

/**
 * The bound measurement service, reached through a binder.
 */
public interface MeasurementService {
    List<UserAttribute> getConditionalUserProperties(String packageName, String origin, AppInfo app) throws RemoteException;

    String fetchAppInstanceId(AppMetadata app) throws RemoteException;
}
