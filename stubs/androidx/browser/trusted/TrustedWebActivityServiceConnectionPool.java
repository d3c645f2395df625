// Stand-in for androidx.browser's TrustedWebActivityServiceConnectionPool: the origins it has connected to.
package androidx.browser.trusted;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public class TrustedWebActivityServiceConnectionPool {
    private final Set<Uri> connected = new HashSet<>();

    /** Connects to the service of the origin; with no service app installed, the origin is only kept. */
    public static void a(TrustedWebActivityServiceConnectionPool pool, Uri origin) {
        synchronized (pool.connected) {
            pool.connected.add(origin);
        }
    }
}
