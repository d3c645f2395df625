/*
 * Sets itself as the connection's event handler when constructed, replacing any handler set
 * before. All the work it triggers, subscribing and delivering events, is queued on the
 * connection's executors rather than run on the event thread.
 */
package app.channels

import app.background.BackgroundTask
import app.compress.DispatchTask
import events.Event
import executors.ExecutorHolder
import pusher.PusherConnection
import pusher.SubscriptionStatus
import java.util.AbstractMap
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer

// The channels of one Pusher connection, by name. It takes the connection's events: once connected,
// the channels still INITIAL are subscribed; an event of a channel held here goes to its listener.
class SubscriptionHandler(val connection: PusherConnection) {
    /**
     * A concurrent map, since the event handler iterates it while subscribe adds to it;
     * subscribing a name again replaces the older holder.
     */
    val channels: MutableMap<String, ChannelHolder> = ConcurrentHashMap()
    val eventExecutor: ExecutorHolder get() = connection.executors

    init {
        connection.eventHandler = Consumer { event ->
            if (event.eventName() == "pusher:connection_established") {
                // Every channel still INITIAL is queued for subscription (DispatchTask kind 1), so
                // channels added before the connection opened are sent once it does.
                channels.values.filter { it.state == SubscriptionStatus.INITIAL }.forEach { eventExecutor.queue(DispatchTask(1, this, it)) }
            }
            // Every event must carry parsed JSON, or the !! throws.
            val message = event.json!!
            // An event with no channel, or for a channel not held here, ends here.
            val channel = message.channel?.let { channels[it] } ?: return@Consumer
            val listener = channel.getEventListener() ?: return@Consumer
            eventExecutor.queue(BackgroundTask(19, AbstractMap.SimpleEntry(listener, channel), Event(message.event!!, channel.name, event.data(), message.userId)))
        }
    }

    fun subscribe(channel: ChannelHolder) {
        channels[channel.name] = channel
        eventExecutor.queue(DispatchTask(1, this, channel))
    }
}
