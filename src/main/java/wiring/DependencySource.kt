/*
 * Single-method supplier of an untyped dependency, possibly null.
 */
package wiring

/** Supplies a dependency. */
fun interface DependencySource {
    fun get(): Any?
}
