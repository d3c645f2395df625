/*
 * A fun interface; get returns Any?, so null is a possible answer.
 */
package inject

/** A value that may be provided later; get() gives it. */
fun interface Deferred {
    fun get(): Any?
}
