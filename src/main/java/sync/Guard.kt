/*
 * Namespace for ResultCallback, whose execute returns the guarded work's value.
 */
package sync

/** Work run under a guard. */
class Guard {
    fun interface ResultCallback<T> {
        fun execute(): T
    }
}
