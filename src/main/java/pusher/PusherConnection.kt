/*
 * Keeps one WebSocket session to a Pusher server and tracks its lifecycle. connect and disconnect
 * drive the socket through client. Every state change goes through setState, which starts or
 * cancels the ping and queues a ConnectionEvent on executors for the dispatcher. Received text
 * goes to onMessage at once and is then queued on the same executors.
 */
package pusher

import app.background.ActionTask
import app.background.BackgroundTask
import connection.ConnectionState
import connection.EventDispatcher
import connectionevent.ConnectionEvent
import executors.ExecutorHolder
import app.tasks.TaskRunner
import java.net.URI
import java.util.function.Consumer
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import serialization.JsonMapper
import serialization.JsonOptions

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
        @JvmField val mapper = JsonMapper(JsonOptions())
    }

    // Its own monitor guards pingFuture, which setState writes from whichever thread changes the
    // state.
    class PingHolder(@JvmField val owner: PusherConnection, @JvmField val interval: Long) {
        @JvmField var pingFuture: Future<*>? = null
    }

    @JvmField @Volatile var state = ConnectionState.DISCONNECTED
    @JvmField val executors = ExecutorHolder()
    // URI(url) throws URISyntaxException for a malformed url, so a bad url fails construction.
    @JvmField val client = PusherClient(URI(url), this)
    @JvmField val pings = PingHolder(this, interval)

    // Set by pusher:connection_established; reconnects count up until then.
    @JvmField @Volatile var socketId: String? = null
    @JvmField @Volatile var reconnectAttempts = 0

    // Each received event, once read from its JSON.
    @JvmField @Volatile var eventHandler: Consumer<SubscriptionEvent> = Consumer {}

    fun connect() {
        setState(ConnectionState.CONNECTING)
        client.socket.connect()
    }

    // Only a connected socket is closed; in CONNECTING or DISCONNECTED the call does nothing.
    fun disconnect() {
        if (state == ConnectionState.CONNECTED) {
            setState(ConnectionState.DISCONNECTING)
            client.socket.close()
        }
    }

    // The text is also read as an event on the listener thread (TaskRunner 5).
    fun receive(message: String) {
        // onMessage runs on the caller's thread, before the event is queued.
        onMessage(message)
        executors.queue(TaskRunner(5, this, message))
    }

    fun setState(newState: ConnectionState) {
        val previous = state
        state = newState
        synchronized(pings) {
            if (newState == ConnectionState.CONNECTED) {
                // One run is scheduled interval ms after connecting; the default 30000 gives 30 s.
                pings.pingFuture = executors.scheduler().schedule(ActionTask(pings, 2), pings.interval, TimeUnit.MILLISECONDS)
            } else if (newState == ConnectionState.DISCONNECTED) {
                // cancel(false) lets a ping that is already running finish; DISCONNECTING and
                // CONNECTING leave the future alone.
                pings.pingFuture?.cancel(false)
            }
        }
        // Setting the same state twice queues no event, though the ping step above still runs.
        if (dispatcher != null && previous != newState) {
            executors.queue(BackgroundTask(5, dispatcher, ConnectionEvent(previous, newState)))
        }
    }

    fun reportError(message: String?, code: String?, e: Exception?) {
        logger.warning(message)
        dispatcher?.onError(message, code, e)
    }
}
