/*
 * Asks the host ServiceClient's MeasurementService for the conditional user properties of one
 * package and origin, then delivers them to a callback. When no service is connected, or the
 * remote call throws RemoteException, run logs an error through the runtime logger and the
 * callback receives the initial empty list. On success the reply is converted with
 * MeasurementUtils.toResultList and the host is told through onServiceCallCompleted.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.d4_2;

import java.util.ArrayList;

public final class ConditionalPropertiesFetcher implements Runnable {
    public final String packageName;
    public final String origin;
    public final AppInfo listener;
    public final d4_2 callback;
    public final ServiceClient host;

    public ConditionalPropertiesFetcher(ServiceClient client, String packageName, String origin, AppInfo listener, d4_2 callback) {
        this.packageName = packageName;
        this.origin = origin;
        this.listener = listener;
        this.callback = callback;
        this.host = client;
    }

    @Override
    public final void run() {
        d4_2 callback = this.callback;
        // Starts empty, so any exit before the assignment below still hands the callback a usable
        // list.
        ArrayList list = new ArrayList<>();
        try {
            MeasurementService service = this.host.service;
            if (service == null) {
                MeasurementRuntime runtime = this.host.runtime;
                Logger logger = runtime.logger;
                // The logger is checked before use, because the runtime may not have set it up
                // yet.
                MeasurementRuntime.checkInitialized(logger);
                logger.error.log("Failed to get conditional properties; not connected to service", this.packageName, this.origin);
                // Returning here still runs the finally block, so the callback is answered even
                // without a service.
                return;
            }
            list = MeasurementUtils.toResultList(service.getConditionalUserProperties(this.packageName, this.origin, this.listener));
            // Reached only when the remote call returns normally, so failed lookups never count as
            // completed calls.
            this.host.onServiceCallCompleted();
        } catch (RemoteException e) {
            Logger logger = this.host.runtime.logger;
            MeasurementRuntime.checkInitialized(logger);
            logger.error.log("Failed to get conditional properties; remote exception", this.packageName, this.origin, e);
        } finally {
            // The callback always receives a list, empty when the lookup failed.
            MeasurementUtils utils = this.host.runtime.utils;
            MeasurementRuntime.checkCreated(utils);
            utils.sendResults(callback, list);
        }
    }
}
