/*
 * A runnable whose step is picked by kind; any kind but 2 does nothing.
 */
package app.measurement;

/**
 * A step that kind picks; kind 2 binds the service again for a DelayedUploadTask's client.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must then be a DelayedUploadTask, or the cast throws; reconnect binds only when
        // no service is held.
        if (kind == 2) {
            ((DelayedUploadTask) target).owner.client.reconnect();
        }
    }
}
