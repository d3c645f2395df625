/*
 * Wraps a Java-WebSocket client for a Pusher connection. Text messages go straight to the owning
 * connection's receive, while close and error events are queued onto the owner's executors instead
 * of being handled on the socket's thread. sendFrames exposes the library's sendFrame for a list
 * of frames.
 */
package pusher

import app.background.ActionTask
import app.background.BackgroundTask
import connection.ConnectionState
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.enums.Role
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ServerHandshake

// The Pusher connection's WebSocket, handed on to Java-WebSocket.
class PusherClient(uri: URI, owner: PusherConnection) {
    val socket = Socket(uri, owner)

    class Socket(uri: URI, private val owner: PusherConnection) : WebSocketClient(uri) {
        val role: Role get() = Role.CLIENT

        fun sendFrames(frames: List<Framedata>) = sendFrame(frames)

        override fun onOpen(handshake: ServerHandshake?) {}

        // Messages bypass the executors and call receive on the socket's own thread.
        override fun onMessage(message: String) = owner.receive(message)

        // A close finishes a disconnect on the listener thread; any other close (server gone, connect
        // refused) leaves the connection DISCONNECTED there. An error is reported there.
        override fun onClose(code: Int, reason: String?, remote: Boolean) = owner.executors.queue(
            if (owner.state == ConnectionState.DISCONNECTING) ActionTask(owner, 1) else Runnable { owner.setState(ConnectionState.DISCONNECTED) })

        override fun onError(ex: Exception) = owner.executors.queue(BackgroundTask(3, owner, ex))
    }
}
