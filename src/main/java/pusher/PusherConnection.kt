package pusher

import app.background.ActionTask
import app.background.BackgroundTask
import connection.ConnectionState
import connection.EventDispatcher
import connectionevent.ConnectionEvent
import executors.ExecutorHolder
import java.net.URI
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

/**
 * A WebSocket connection to a Pusher server. State changes and errors go to [dispatcher] on the
 * listener thread; each received text goes to [onMessage]. While connected a ping is sent every
 * [interval] milliseconds.
 */
class PusherConnection @JvmOverloads constructor(
    url: String,
    interval: Long = 30000,
    @JvmField val dispatcher: EventDispatcher? = null,
    private val onMessage: (String) -> Unit = {},
) {
    companion object {
        @JvmField val logger: Logger = Logger.getLogger(PusherConnection::class.java.name)
    }

    class PingHolder(@JvmField val owner: PusherConnection, @JvmField val interval: Long) {
        @JvmField var pingFuture: Future<*>? = null
    }

    @JvmField @Volatile var state = ConnectionState.DISCONNECTED
    @JvmField val executors = ExecutorHolder()
    @JvmField val client = PusherClient(URI(url), this)
    @JvmField val pings = PingHolder(this, interval)

    fun connect() {
        setState(ConnectionState.CONNECTING)
        client.socket.connect()
    }

    fun disconnect() {
        if (state == ConnectionState.CONNECTED) {
            setState(ConnectionState.DISCONNECTING)
            client.socket.close()
        }
    }

    fun receive(message: String) = onMessage(message)

    fun setState(newState: ConnectionState) {
        val previous = state
        state = newState
        synchronized(pings) {
            if (newState == ConnectionState.CONNECTED) {
                pings.pingFuture = executors.scheduler().schedule(ActionTask(pings, 2), pings.interval, TimeUnit.MILLISECONDS)
            } else if (newState == ConnectionState.DISCONNECTED) {
                pings.pingFuture?.cancel(false)
            }
        }
        if (dispatcher != null && previous != newState) {
            executors.queue(BackgroundTask(5, dispatcher, ConnectionEvent(previous, newState)))
        }
    }

    fun reportError(message: String?, code: String?, e: Exception?) {
        logger.warning(message)
        dispatcher?.onError(message, code, e)
    }
}
