/*
 * Character test, with a Single subclass that matches exactly one char by equality.
 */
package text

/** Tells which characters match. */
abstract class CharPredicate {
    abstract fun matches(c: Char): Boolean

    /** Matches one character. */
    class Single(private val match: Char) : CharPredicate() {
        override fun matches(c: Char) = c == match
    }
}
