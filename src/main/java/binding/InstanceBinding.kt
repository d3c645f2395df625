/*
 * A single-method interface, so any lambda returning the instance can serve.
 */
package binding

/** Binds an instance into the component graph. */
fun interface InstanceBinding {
    fun get(): Any?
}
