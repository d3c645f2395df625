package backend

import android.content.Context
import time.TimeSource

/** The registry of transport backends, made for an app context with a clock and a backend lookup. */
class BackendRegistry(@JvmField val context: Context, @JvmField val clock: TimeSource, @JvmField val lookup: BackendLookup)
