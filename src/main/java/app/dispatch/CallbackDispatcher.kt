/*
 * Keeps messages in a FIFO queue and sends each through the method channel.
 */
package app.dispatch

import app.messages.Message
import io.flutter.plugin.common.MethodChannel

/**
 * Delivers calls to Dart in the order they are queued. A call queued while another is being
 * delivered waits for it to finish.
 */
class CallbackDispatcher(private val channel: MethodChannel) {
    private val queue = ArrayDeque<Message>()
    private var draining = false

    @Synchronized
    fun processEventQueue(message: Message, unit: Unit) {
        queue.addLast(message)
        // Because the method is synchronized, only a re-entrant call on the draining thread sees
        // true; its message is sent by the outer loop.
        if (draining) return
        draining = true
        try {
            while (queue.isNotEmpty()) {
                val next = queue.removeFirst()
                channel.invokeMethod(next.method, next.arguments)
            }
        } finally {
            // Reset in finally, so a throwing invokeMethod does not block later drains; unsent
            // messages stay queued.
            draining = false
        }
    }
}
