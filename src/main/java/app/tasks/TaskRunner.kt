/*
 * Runs one deferred action, picked by an integer code, on a target object with an argument, and
 * casts both to the types that branch needs. Codes 0 to 27 map to fixed branches. Any other code
 * runs the target as a Runnable and hands its failure to a FutureHolder. Branches that answer a
 * channel result, a latch or a Completion do so on both the success and the failure path. If a
 * code is paired with objects of the wrong type, the failure appears only at run time as a
 * ClassCastException.
 */
package app.tasks

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.Surface
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.exifinterface.media.ExifInterface
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import tasks.Completion
import app.stream.MethodChannelHost
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.r_2
import com.google.firebase.messaging.t_2
import components.DeferredHolder
import connectionevent.ConnectionEvent
import connection.EventDispatcher as ConnectionListener
import connection.ConnectionState
import imagedebug.DebugFlags
import delivery.Priority
import events.Event
import frames.FrameProcessor
import threading.FutureHolder
import app.compress.DispatchTask
import app.compress.MethodCallRequest as ResultHolder
import inject.Deferred
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import logging.AppLogger
import media.FrameData
import pdf.PdfHolder
import audioplayer.AudioPlayerState
import printing.PrintJobHolder
import pusher.SubscriptionEvent
import pusher.SubscriptionListener
import pusher.SubscriptionStatus
import pusher.PusherConnection
import imageformats.ConverterRegistry
import runtime.TransportImpl
import runtime.TransportRuntime
import barcodescanner.BarcodeSession
import barcodescanner.ScannerHolder
import serialization.ChannelMessage
import serialization.JsonMapper
import serialization.JsonOptions
import connection.EventDispatcher
import streams.StreamManager
import connection.StreamSession
import app.channels.ChannelHolder
import app.channels.SubscriptionHandler
import typing.TypeToken
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch

/**
 * A [Runnable] that performs one of several deferred actions, selected by [kind],
 * on [target] with [argument].
 */
class TaskRunner(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Stores the Deferred in the holder and completes the pending completer with it. A second call
     * finds state no longer UNSET and fails the check with IllegalStateException.
     */
    private fun provide() {
        val holder = target as DeferredHolder
        val deferred = argument as Deferred
        check(holder.state === DeferredHolder.UNSET) { "provide() can be called only once." }
        // The pending completer is swapped out and the state set inside one lock, so code that
        // synchronizes on the holder never sees the new state next to a stale pending value.
        val completer = synchronized(holder) {
            val pending = holder.pending
            holder.pending = null
            holder.state = deferred
            pending
        }
        // Completion runs outside the lock, so callbacks it triggers cannot block on the holder's
        // monitor. If no completer was pending, the non-null assertion throws NullPointerException
        // after the state is already set.
        completer!!.complete(deferred)
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as TransportHolder
                // The try wraps only the upload, so the latch below is counted down after success
                // and after failure alike, and a waiting thread always resumes. Exceptions from
                // the upload are dropped.
                try {
                    val sender = holder.transport
                    val priority = Priority.HIGHEST
                    // Only a TransportImpl exposes a transport context. Any other sender gets a
                    // warning, written only when that log level is enabled for the tag, and no
                    // upload.
                    if (sender is TransportImpl<*>) {
                        val context = sender.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    } else if (Log.isLoggable(AppLogger.getTag("ForcedSender"), Log.WARN)) {
                        Log.w(AppLogger.getTag("ForcedSender"), String.format("Expected instance of `TransportImpl`, got `%s`.", sender))
                    }
                } catch (e: Exception) {
                    // ignored
                }
                (argument as CountDownLatch).countDown()
            }
            // Delivers the argument as the successful reply of the host's pending channel result.
            1 -> (target as MethodChannelHost).pendingResult.success(argument)
            2 -> {
                val context = argument as Context
                val holder = target as ResultHolder
                // The channel arguments are positional: bytes, width, height, quality, rotation,
                // auto-correct flag, format, keep-EXIF flag and sample size.
                val list = holder.call.arguments as List<Any>
                val bytes = list[0] as ByteArray
                var width = list[1] as Int
                var height = list[2] as Int
                val quality = list[3] as Int
                val rotate = list[4] as Int
                val autoCorrectionAngle = list[5] as Boolean
                val format = list[6] as Int
                val keepExif = list[7] as Boolean
                val inSampleSize = list[8] as Int
                var degrees = 0
                if (autoCorrectionAngle) {
                    try {
                        // If the EXIF data is missing or cannot be read, degrees stays 0 and no
                        // auto-correction is applied.
                        degrees = ExifInterface(ByteArrayInputStream(bytes)).rotationDegrees
                    } catch (e: Exception) {
                        // ignored
                    }
                }
                // A quarter turn swaps the target dimensions
                if (degrees == 90 || degrees == 270) {
                    // For example, a 1920 by 1080 target with an EXIF rotation of 90 becomes 1080
                    // by 1920, matching the turned image.
                    val swapped = width
                    width = height
                    height = swapped
                }
                // An unregistered format code gets a null reply, so the caller still receives an
                // answer.
                val compressor = ConverterRegistry.converters.get(format)
                if (compressor == null) {
                    holder.reply(null)
                } else {
                    val stream = ByteArrayOutputStream()
                    try {
                        // The requested and EXIF rotations are added. For example, rotate 90 with
                        // EXIF 90 passes 180.
                        compressor.compress(
                            context,
                            bytes,
                            stream,
                            width,
                            height,
                            quality,
                            rotate + degrees,
                            keepExif,
                            inSampleSize,
                        )
                        holder.reply(stream.toByteArray())
                    } catch (e: Exception) {
                        // Any compression failure still replies null. The stack trace is printed
                        // only when verbose debugging is on.
                        if (DebugFlags.verbose) {
                            e.printStackTrace()
                        }
                        holder.reply(null)
                    } finally {
                        // Closing in finally releases the buffer whether compression succeeded or
                        // failed.
                        stream.close()
                    }
                }
            }
            3 -> (target as SubscriptionListener).notify(argument as SubscriptionEvent)
            4 -> {
                val connection = (target as SubscriptionHandler).connection
                val channel = argument as ChannelHolder
                // The unsubscribe message is queued on the connection's executors. The channel is
                // marked UNSUBSCRIBED right after queuing, without waiting for the queued task to
                // run.
                val channelName = channel.buildUnsubscribeMessage()
                val task = DispatchTask(2, connection, channelName)
                connection.executors.queue(task)
                channel.updateState(SubscriptionStatus.UNSUBSCRIBED)
            }
            5 -> {
                val connection = target as PusherConnection
                val payload = argument as String
                val options = JsonOptions()
                options.serializeNulls = false
                // Nulls are not serialized in these options. The parsed message is wrapped in a
                // SubscriptionEvent and then checked for the two protocol events handled here.
                val json = JsonMapper(options).fromJson(payload, TypeToken(ChannelMessage::class.java))
                val event = SubscriptionEvent()
                ChannelMessage()
                event.json = json
                if (event.eventName() == "pusher:connection_established") {
                    val mapper = PusherConnection.mapper
                    val data = event.data()
                    // The socket id is read from the event's data, which is itself a JSON string,
                    // and may be null if the key is absent.
                    connection.socketId = mapper.fromJson(data, TypeToken(Map::class.java))["socket_id"] as String?
                    val state = connection.state
                    val connected = ConnectionState.CONNECTED
                    // setState is called only on a real change, so a repeated handshake does not
                    // set CONNECTED again. A successful handshake also resets the reconnect
                    // counter.
                    if (state != connected) {
                        connection.setState(connected)
                    }
                    connection.reconnectAttempts = 0
                } else if (event.eventName() == "pusher:error") {
                    val data = event.data()
                    val mapper = PusherConnection.mapper
                    val error = mapper.fromJson(data, TypeToken(Map::class.java))
                    val errorMessage = error["message"] as String?
                    val code = error["code"]
                    // The JSON parser yields numbers as Double, so the code is rounded back to an
                    // integer string. For example, 4001.0 becomes "4001". A missing code is passed
                    // as null.
                    connection.reportError(
                        errorMessage,
                        if (code != null) Math.round(code as Double).toString() else null,
                        null,
                    )
                }
                // Every event, including the handshake and error events handled above, is then
                // forwarded to the event handler.
                connection.eventHandler.accept(event)
            }
            6 -> {
                val event = argument as ConnectionEvent
                (target as ConnectionListener).dispatch(event)
            }
            7 -> {
                val holder = target as PdfHolder
                val result = argument as MethodChannel.Result
                try {
                    // Each page is opened and closed by use before the next one is opened. Entry i
                    // of the returned array holds page i's width.
                    val pageCount = holder.renderer.pageCount
                    val widths = DoubleArray(pageCount)
                    for (index in 0 until pageCount) {
                        holder.renderer.openPage(index).use { page ->
                            widths[index] = page.width.toDouble()
                        }
                    }
                    result.success(widths)
                } catch (e: Exception) {
                    // Any failure while reading pages discards the partly filled array and replies
                    // with a PAGE_WIDTH_ERROR carrying the exception message.
                    result.error("PAGE_WIDTH_ERROR", e.message, null)
                }
            }
            8 -> (target as FrameProcessor).process(argument as FrameData)
            9 -> (target as EventDispatcher).dispatch(argument as Event)
            10 -> {
                val manager = target as StreamManager
                val session = argument as StreamSession
                // All session bookkeeping runs under the manager's lock, so the pending set, the
                // active set and the id map change together.
                synchronized(manager) {
                    // The copy is taken before the new session is added, so the loop below
                    // notifies the sessions that were already active.
                    val previous = HashSet(manager.activeSessions)
                    manager.pendingSessions.remove(session)
                    manager.activeSessions.add(session)
                    val state = session.state
                    val owner = state?.owner
                    // A session without state, without an owner, or whose owner's dispatcher is
                    // inactive has its id removed from the id map, if it has an id. It stays in
                    // the active set.
                    if (state == null || owner == null || !(owner.dispatcher as EventDispatcher).isActive()) {
                        if (session.state?.sessionId() != null) {
                            manager.sessionsById.remove(session.state?.sessionId())
                        }
                    }
                    // The newly activated session is notified first, then each earlier active
                    // session.
                    manager.notifySession(session)
                    for (other in previous) {
                        manager.notifySession(other)
                    }
                }
            }
            11 -> {
                val channel = (target as AudioPlayerState).eventChannel
                val message = argument as String
                // Each log line is sent under "audio.onLog" as a map whose single key is "value".
                channel.send("audio.onLog", mapOf("value" to message))
            }
            // Codes 12 to 18 each pass the target and argument to a static helper of the named
            // class, with the casts shown.
            12 -> TrustedWebActivityServiceConnectionPool.a(
                target as TrustedWebActivityServiceConnectionPool,
                argument as Uri,
            )
            13 -> Camera2CameraControl.c(
                target as Camera2CameraControl,
                argument as CallbackToFutureAdapter.Completer<Void>,
            )
            14 -> SurfaceRequest.f(target as Consumer<SurfaceRequest.Result>, argument as Surface)
            15 -> CameraRepository.a(target as CameraRepository, argument as CameraInternal)
            16 -> DualSurfaceProcessor.f(target as DualSurfaceProcessor, argument as SurfaceOutput)
            17 -> AudioSource.d(target as AudioSource, argument as BufferProvider<*>)
            18 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                argument as ArrayList<SplitInfo>,
            )
            19 -> {
                val completion = argument as Completion
                FirebaseMessaging.o
                val messaging = target as FirebaseMessaging
                // Success sets a null result. Any exception from these steps fails the completion
                // instead, so it is settled on either path.
                try {
                    val store = messaging.b
                    t_2.b(messaging.a)
                    store.clear()
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.fail(e)
                }
            }
            20 -> {
                val completion = argument as Completion
                val source = target as r_2
                try {
                    // The value returned by the source becomes the completion's result, and any
                    // exception fails the completion.
                    completion.setResult(source.f())
                } catch (e: Exception) {
                    completion.fail(e)
                }
            }
            21 -> {
                val job = target as PrintJobHolder
                // The job holder is passed back to its own callback together with the message.
                job.callback.onMessage(job, argument as String)
            }
            // If no event sink is attached, the value is dropped.
            22 -> (target as ScannerHolder).eventSink?.success(argument)
            23 -> {
                val session = target as BarcodeSession
                // The error is reported at most once. Clearing the result makes later errors for
                // this session do nothing.
                session.result?.error("MOBILE_SCANNER_BARCODE_ERROR", argument as String?, null)
                session.result = null
            }
            24 -> {
                val completion = argument as Completion
                // The map and the completion are handed to the plugin's static helper, which is
                // responsible for settling the completion.
                FlutterFirebaseCrashlyticsPlugin.f(target as Map<String, Any>, completion)
            }
            25 -> JavaScriptChannel.a(target as JavaScriptChannel, argument as String)
            26 -> {
                // The exception message may be null, in which case the error is sent without one.
                val message = (argument as Exception).message
                (target as MethodChannel.Result).error("error", message, null)
            }
            27 -> provide()
            else -> {
                // Default branch: any code outside 0 to 27 runs the target directly.
                val task = target as Runnable
                try {
                    task.run()
                } catch (e: Exception) {
                    (argument as FutureHolder).owner.setException(e)
                    // The exception is recorded on the owner first and then rethrown, so both the
                    // future and the executing thread see the failure. Errors that are not
                    // Exceptions pass through unrecorded.
                    throw e
                }
            }
        }
    }
}
