/*
 * A single-method interface, and get may return null, as its type allows.
 */
package provision

/** A factory bound into the component graph. */
fun interface BoundFactory {
    fun get(): Any?
}
