/*
 * Adds onError to the event callback, with a non-null exception and an optional message.
 */
package errorreporting

import events.EventListener

// A channel listener that is also told when the channel fails.
interface ErrorReporter : EventListener {
    fun onError(message: String?, e: Exception)
}
