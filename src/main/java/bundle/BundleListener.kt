/*
 * A fun interface, so a lambda taking a non-null Bundle can listen.
 */
package bundle

import android.os.Bundle

/** Told each bundle that arrives. */
fun interface BundleListener {
    fun onBundle(bundle: Bundle)
}
