/*
 * Single-method unit of work that returns one untyped value.
 */
package work

/** Work that computes one value. */
fun interface Job {
    fun compute(): Any?
}
