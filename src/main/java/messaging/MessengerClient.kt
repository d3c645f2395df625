/*
 * Keeps one Messenger connection per process and matches each reply to its request by id. send
 * records the request, then either posts it, starts a bind, or leaves it queued while a bind is
 * under way. onServiceConnected posts everything queued. A failed bind or a disconnect clears
 * pending and fails each request. Shared state is touched only under the instance lock.
 */
package messaging

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import java.io.IOException

/**
 * Sends requests to the Play services messaging service over a bound Messenger, one per process.
 * Requests wait until the service is bound; each completes when the reply with its id (arg1)
 * arrives, or fails when the service cannot be bound or goes away.
 */
class MessengerClient private constructor(private val context: Context) : ServiceConnection {
    /** The id of the next request; read and incremented under this client's lock. */
    @JvmField
    var nextRequestId = 0

    private val pending = LinkedHashMap<Int, Request>()
    /**
     * Replies are handled on the main thread. The removal happens under the lock and the
     * completion outside it, and a reply whose id is no longer pending completes nothing.
     */
    private val replies = Messenger(Handler(Looper.getMainLooper()) { reply ->
        synchronized(this) { pending.remove(reply.arg1) }?.result?.complete(reply.data)
        true
    })
    private var service: Messenger? = null
    private var binding = false

    @Synchronized
    fun send(request: Request): tasks.AsyncResult {
        // Recording the request before binding lets the connect callback or a failure find it. A
        // request whose id is already pending replaces the earlier map entry.
        pending[request.id] = request
        val bound = service
        when {
            bound != null -> post(bound, request)
            !binding -> {
                binding = true
                val intent = Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms")
                // When bindService returns false, every pending request fails at once, including
                // this one, and binding is reset so the next send tries to bind again.
                if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) failAll("Service not available")
            }
        }
        return request.result
    }

    private fun post(service: Messenger, request: Request) {
        val message = Message.obtain(null, request.what, request.id, 0)
        message.data = request.data
        message.replyTo = replies
        try {
            service.send(message)
        } catch (e: Exception) {
            // A send failure removes only this request, and service stays set, so later sends
            // still post to the same Messenger.
            synchronized(this) { pending.remove(request.id) }
            request.result.fail(IOException("Failed to send request", e))
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        val messenger = Messenger(binder)
        val waiting = synchronized(this) {
            service = messenger
            binding = false
            // The queue is copied under the lock and posted after the lock is released. Entries
            // stay in pending until a reply or a failure removes them.
            pending.values.toList()
        }
        waiting.forEach { post(messenger, it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) = failAll("Service disconnected")

    private fun failAll(reason: String) {
        val failed = synchronized(this) {
            service = null
            binding = false
            pending.values.toList().also { pending.clear() }
        }
        failed.forEach { it.result.fail(IOException(reason)) }
    }

    companion object {
        private var instance: MessengerClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MessengerClient =
            instance ?: MessengerClient(context.applicationContext).also { instance = it }
    }
}
