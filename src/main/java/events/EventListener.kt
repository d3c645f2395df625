/*
 * A fun interface, so a lambda can receive each non-null event.
 */
package events

// Receives the events of the channels it is bound to.
fun interface EventListener {
    fun onEvent(event: Event)
}
