/*
 * A single-method source of an untyped, possibly null value.
 */
package supply

/** Supplies a value. */
fun interface ValueSupplier {
    fun get(): Any?
}
