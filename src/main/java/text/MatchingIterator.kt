/*
 * Walks the input left to right, one piece per call: 'a,,b' split on ',' gives 'a', '' and 'b'.
 */
package text

/** The pieces of the input between the characters that match the separator, empty pieces included. */
class MatchingIterator(val splitter: TextSplitter, private val input: String, private val separator: CharPredicate) : Iterator<String> {
    private var start = 0

    /**
     * start can reach length + 1, so empty input, or input ending in a separator, still yields a
     * final empty piece.
     */
    override fun hasNext() = start <= input.length

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        var end = start
        while (end < input.length && !separator.matches(input[end])) end++
        return input.substring(start, end).also { start = end + 1 }
    }
}
