/*
 * Callback for one logged event, given its origin, name, parameter Bundle and timestamp on a
 * worker thread.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

public interface EventListener {
    @WorkerThread
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
