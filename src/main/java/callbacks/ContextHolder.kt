package callbacks

import android.content.Context

// Holds a context for a deferred call.
class ContextHolder(val context: Context)
