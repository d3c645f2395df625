/*
 * A fun interface; when the value is made is left to the implementation behind get.
 */
package binding

/** Binds a value that is made when first asked for. */
fun interface LazyBinding {
    fun get(): Any?
}
