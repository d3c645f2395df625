/*
 * Adapts a Guava Supplier to ValueSupplier by delegating get.
 */
package supply

import com.google.common.base.Supplier

/** A ValueSupplier over a Guava supplier. */
class SupplierWrapper(private val supplier: Supplier<*>) : ValueSupplier {
    override fun get(): Any? = supplier.get()
}
