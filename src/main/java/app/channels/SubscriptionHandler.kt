package app.channels

import app.compress.DispatchTask
import executors.ExecutorHolder
import pusher.PusherConnection
import java.util.concurrent.ConcurrentHashMap

// The channels of one Pusher connection, by name.
class SubscriptionHandler(val connection: PusherConnection) {
    val channels: MutableMap<String, ChannelHolder> = ConcurrentHashMap()
    val eventExecutor: ExecutorHolder get() = connection.executors

    fun subscribe(channel: ChannelHolder) {
        channels[channel.name] = channel
        eventExecutor.queue(DispatchTask(1, this, channel))
    }
}
