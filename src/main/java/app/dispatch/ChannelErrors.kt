/*
 * Turns a throwable into a three-item list: its simple class name, its toString text, then its
 * cause with the full stack trace.
 */
package app.dispatch

/** The error envelope that a channel reply carries: class name, text and details. */
object ChannelErrors {
    fun wrap(ex: Throwable): List<Any?> =
        arrayListOf(ex.javaClass.simpleName, ex.toString(), "Cause: " + ex.cause + ", Stacktrace: " + ex.stackTraceToString())
}
