/*
 * Single-method supplier of an untyped transport component, possibly null.
 */
package transport

/** Supplies a component of the transport runtime. */
fun interface ComponentSource {
    fun get(): Any?
}
