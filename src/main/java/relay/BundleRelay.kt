package relay

import bundle.BundleListener

/** Passes the bundles it receives on to its listener. */
class BundleRelay(val listener: BundleListener)
