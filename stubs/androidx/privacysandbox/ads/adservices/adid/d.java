// Stand-in for an androidx executor: kind 0 runs each task at once on the calling thread.
package androidx.privacysandbox.ads.adservices.adid;

import java.util.concurrent.Executor;

public final class d implements Executor {
    public d(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
