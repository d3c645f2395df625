/*
 * Handles a connection attempt that ended with a given ConnectionStatus. It first drops the
 * client's service reference, then either retries after a delay or reports the service as
 * unavailable.
 */
package app.measurement;

import connection.ConnectionStatus;

import java.util.Objects;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class DelayedUploadTask implements Runnable {
    public final ConnectionStatus result;
    public final ServiceConnectionCallback owner;

    public DelayedUploadTask(ServiceConnectionCallback callback, ConnectionStatus status) {
        this.result = status;
        Objects.requireNonNull(callback);
        this.owner = callback;
    }

    @Override
    public final void run() {
        ServiceClient n = this.owner.client;
        n.service = null;
        // Status 7777 schedules another attempt after the configured delay.
        if (this.result.code == 7777) {
            // The retry executor is created lazily on the first retry and then reused, with a
            // single thread.
            if (n.retryExecutor == null) {
                n.retryExecutor = Executors.newScheduledThreadPool(1);
            }
            // The delay comes from MeasurementFlags.reconnectDelay, read as a Long and used as
            // milliseconds.
            n.retryExecutor.schedule(new DispatchRunnable(this, 2), ((Long) MeasurementFlags.reconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
        } else {
            n.onServiceUnavailable();
        }
    }
}
