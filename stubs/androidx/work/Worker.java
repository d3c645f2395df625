// Stand-in for androidx.work's Worker: background work with the application's context.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context context;

    /**
     * Takes no WorkerParameters, unlike androidx.work's Worker(Context, WorkerParameters).
     */
    public Worker(Context context) {
        this.context = context;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }
}
