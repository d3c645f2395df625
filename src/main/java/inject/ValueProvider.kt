/*
 * Whether each get returns a new value or the same one is up to the implementation.
 */
package inject

/** Provides a value on each get. */
fun interface ValueProvider {
    fun get(): Any?
}
