/*
 * A single-method consumer of one nullable value.
 */
package app.dispatch

/** Takes a value. */
fun interface ValueHandler {
    fun invoke(value: Any?)
}
