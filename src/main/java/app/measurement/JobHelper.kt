package app.measurement

import android.content.Context

/** Runs measurement work for a job service, its host. */
class JobHelper(@JvmField val host: Context)
