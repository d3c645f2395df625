/*
 * Concatenates the message with the string form of details; null details append "null".
 */
package A4

/** Joins a message and its details into one text. */
object MessageFormatter {
    fun join(message: String, details: Any?): String = message + details
}
