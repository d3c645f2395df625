/*
 * Implementable by a lambda, which decides whether get builds a new object each time.
 */
package provision

/** Provides an instance on each get. */
fun interface InstanceProvider {
    fun get(): Any?
}
