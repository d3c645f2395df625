/*
 * A single-method interface, so a lambda can implement get.
 */
package providers

/** Provides a value made on first need. */
fun interface LazyProvider {
    fun get(): Any?
}
