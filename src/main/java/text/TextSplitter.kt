/*
 * Holder for IteratorFactory, which makes a piece iterator for a splitter and an input.
 */
package text

/** Splits text into pieces with the iterators its factory makes. */
class TextSplitter {
    fun interface IteratorFactory {
        fun createIterator(splitter: TextSplitter, input: String): Iterator<*>
    }
}
