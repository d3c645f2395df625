/*
 * The item may be null, and each call returns a new ArrayList.
 */
package lists

object ListUtils {
    /** A mutable list holding the one item. */
    fun of(item: Any?): MutableList<Any?> = arrayListOf(item)
}
