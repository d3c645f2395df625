/*
 * Handler is nested and single-method, so a lambda can take each deferred value handed to it.
 */
package inject

/** Where deferred values come from. */
interface DeferredSource {
    fun interface Handler {
        fun handleResult(deferred: Deferred)
    }
}
