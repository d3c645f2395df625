/*
 * Exposes Gson's shared allocator, which creates instances without running any constructor.
 */
package instantiation

import com.google.gson.internal.UnsafeAllocator

/** Makes objects of classes without a usable constructor. */
object Constructors {
    val instance: UnsafeAllocator = UnsafeAllocator.INSTANCE
}
