package pool

import concurrent.TaskScheduler

/** Keeps idle connections for reuse; its cleanup runs on the scheduler. */
class ConnectionCache(@JvmField val scheduler: TaskScheduler)
