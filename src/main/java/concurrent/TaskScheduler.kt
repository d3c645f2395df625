/*
 * The private constructor leaves INSTANCE as the only instance.
 */
package concurrent

/** Schedules the background tasks of a connection pool; one per process. */
class TaskScheduler private constructor() {
    companion object {
        @JvmField
        val INSTANCE = TaskScheduler()
    }
}
