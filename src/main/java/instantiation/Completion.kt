/*
 * Generic over T, so each factory lambda returns its own type.
 */
package instantiation

/** Makes a new object. */
fun interface Completion<T> {
    fun newInstance(): T
}
