/*
 * Executes one action chosen by an integer kind, casting the stored target and payload to the
 * types that each case expects. A pairing of kind and objects that does not match those types
 * fails with a ClassCastException. Kind 0 compresses an image file described by a method call's
 * argument list and answers through the request's reply. Kind 1 builds a subscribe message and
 * queues a kind 2 task on the connection's executors, and kind 2 sends that string as a single
 * WebSocket text frame. Most other kinds only forward the two objects to one call.
 */
package app.compress

import app.background.BackgroundTask
import android.content.Context
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.processing.SurfaceProcessorWithExecutor
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.window.area.RearDisplaySessionImpl
import androidx.window.area.WindowAreaControllerImpl
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Collections
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import imagedebug.DebugFlags
import errors.ErrorException
import pusher.SubscriptionStatus
import app.channels.SubscriptionHandler
import app.channels.ChannelHolder
import connection.ConnectionState
import imageformats.ConverterRegistry
import imageformats.FormatHandler
import tasks.Completion
import pusher.PusherConnection
import app.dispatch.CallbackDispatcher
import app.messages.Message
import org.java_websocket.enums.Role as WebSocketRole
import org.java_websocket.exceptions.InvalidDataException as InvalidFrameException
import org.java_websocket.exceptions.NotSendableException as WebSocketException
import connection.EventDispatcher
import app.frames.FrameMessage
import events.Event
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener as PermissionListener
import printing.PrintJobHolder
import app.sensors.EventChannelHolder
import app.camera.CameraInfo
import app.mapping.OrientationMapper
import playerchannel.PlayerChannelHolder
import app.callbacks.Callback
import app.payloads.ResultData
import app.bridge.ResultRelay.ResultHolder

// Runs one of several actions, chosen by kind, on the given target and payload.
public class DispatchTask(
    val kind: Int,
    target: Any?,
    payload: Any?
) : Runnable {
    /**
     * Stored untyped, so each case in run casts it to the type that case needs.
     */
    val target = target
    val payload = payload

    public override fun run() {
        // Kinds 0 to 22 have their own cases, and any other value treats target as a ResultHolder
        // and passes payload to its result's success.
        when (kind) {
            0 -> {
                val context = payload as Context
                val task = target as MethodCallRequest
                val arguments = task.call.arguments
                // The arguments must be a list whose entries 0 to 10 are, in order: source path,
                // width, height, quality, target path, rotation, an Exif flag, format type,
                // keep-metadata flag, sample size and retries.
                val list = arguments as List<*>
                val path = list[0] as String
                // Declared var because a 90 or 270 degree Exif rotation swaps it with the height
                // below.
                var width = list[1] as Int
                val height = list[2] as Int
                val quality = list[3] as Int
                val targetPath = list[4] as String
                val rotation = list[5] as Int
                // Stays 0 unless entry 6 is true and the Exif read succeeds, because an exception
                // from the read is swallowed.
                var exifRotation = 0
                if (list[6] as Boolean) {
                    val file = File(path)
                    try {
                        exifRotation = ExifInterface(file.absolutePath).rotationDegrees
                    } catch (e: Exception) {
                    }
                }
                val formatType = list[7] as Int
                val keepMetadata = list[8] as Boolean
                val sampleSize = list[9] as Int
                val retries = list[10] as Int
                // An unregistered format type gets a null reply and nothing is written.
                val handler: FormatHandler? = ConverterRegistry.converters.get(formatType)
                if (handler == null) {
                    task.reply(null)
                } else {
                    // A 90 or 270 degree Exif rotation swaps the target width and height.
                    val targetHeight: Int
                    // Example: width 800, height 600 and Exif 90 compress with width 600 and
                    // height 800, while Exif 0 or 180 keeps 800 by 600.
                    if (exifRotation != 90 && exifRotation != 270) {
                        targetHeight = height
                    } else {
                        targetHeight = width
                        width = height
                    }
                    // The sum is not reduced modulo 360, so rotation 90 plus Exif 270 passes 360.
                    val totalRotation = rotation + exifRotation
                    var stream: OutputStream? = null
                    try {
                        // The target file is opened for writing before compression starts,
                        // replacing any existing content.
                        stream = FileOutputStream(File(targetPath))
                        handler.compress(context, path, stream, width, targetHeight, quality, totalRotation,
                            keepMetadata, sampleSize, retries)
                        // The target path is returned only when compress returns without throwing.
                        task.reply(targetPath)
                    } catch (e: Exception) {
                        // The stack trace prints only with verbose debugging, and the caller gets
                        // null either way.
                        if (DebugFlags.verbose) {
                            e.printStackTrace()
                        }
                        task.reply(null)
                    } finally {
                        // Runs on success and on failure, and the stream is null when the
                        // FileOutputStream constructor itself threw.
                        stream?.close()
                    }
                }
            }
            1 -> {
                val holder = target as SubscriptionHandler
                val details = payload as ChannelHolder
                // Nothing happens unless the connection is CONNECTED when this task runs.
                if (holder.connection.state == ConnectionState.CONNECTED) {
                    try {
                        val msg = details.buildSubscribeMessage()
                        val connection = holder.connection
                        // Sending is handed to a kind 2 task on the connection's executors, so the
                        // state below becomes SUBSCRIBE_SENT as soon as the send is queued, before
                        // the frame goes out.
                        val task = DispatchTask(2, connection, msg)
                        connection.executors.queue(task)
                        details.updateState(SubscriptionStatus.SUBSCRIBE_SENT)
                    } catch (e: ErrorException) {
                        // If the subscribe message cannot be built, the channel is dropped by name
                        // and marked FAILED, and a listener, if present, is told through the event
                        // executor.
                        holder.channels.remove(details.name)
                        details.updateState(SubscriptionStatus.FAILED)
                        if (details.getEventListener() != null) {
                            val resultMsg = BackgroundTask(2, details, e)
                            holder.eventExecutor.queue(resultMsg)
                        }
                    }
                }
            }
            2 -> {
                val connection = target as PusherConnection
                val message = payload as String?
                try {
                    // The state is checked again when this task runs, not when it was queued.
                    if (connection.state == ConnectionState.CONNECTED) {
                        val socket = connection.client.socket
                        if (message == null) {
                            // A null message throws here, and the outer catch reports it.
                            throw IllegalArgumentException("Cannot send 'null' data to a WebSocketImpl.")
                        }
                        // Frames are masked only for a client-role socket, since the WebSocket
                        // protocol requires clients to mask what they send.
                        val masked = socket.role == WebSocketRole.CLIENT
                        val frame = FrameMessage()
                        frame.payload = ByteBuffer.wrap(message.toByteArray(StandardCharsets.UTF_8))
                        frame.masked = masked
                        try {
                            frame.validate()
                        } catch (e: InvalidFrameException) {
                            // A validation failure becomes a WebSocketException, which the outer
                            // catch reports along with the message text.
                            throw WebSocketException(e)
                        }
                        socket.sendFrames(Collections.singletonList(frame))
                    } else {
                        // When not connected, nothing is sent and the error is reported without an
                        // exception.
                        connection.reportError("Cannot send a message while in " + connection.state + " state", null, null)
                    }
                } catch (e: Exception) {
                    // Every failure above ends here, and a null message appears as the text null.
                    connection.reportError("An exception occurred while sending message [" + message + "]", null, e)
                }
            }
            3 -> {
                val callback = target as CallbackDispatcher
                // The event queue is processed with the message and Unit as the second argument.
                callback.processEventQueue(payload as Message, Unit)
            }
            4 -> {
                (target as EventDispatcher).dispatch(payload as Event)
            }
            // Cases 5 through 12 do no work of their own: each passes the cast target and payload
            // unchanged to a static member of the named class.
            5 -> {
                Preview.c(target as Preview.SurfaceProvider, payload as SurfaceRequest)
            }
            6 -> {
                SurfaceRequest.a(
                    target as SurfaceRequest.TransformationInfoListener,
                    payload as SurfaceRequest.TransformationInfo
                )
            }
            7 -> {
                ConstantObservable.a(
                    target as ConstantObservable<*>,
                    payload as Observable.Observer<*>
                )
            }
            8 -> {
                LiveDataObservable.c(
                    target as LiveDataObservable,
                    payload as CallbackToFutureAdapter.Completer<*>
                )
            }
            9 -> {
                SurfaceProcessorWithExecutor.a(target as SurfaceProcessorWithExecutor, payload as SurfaceOutput)
            }
            10 -> {
                AudioSource.f(target as AudioSource, payload as CallbackToFutureAdapter.Completer<*>)
            }
            11 -> {
                DispatchQueue.a(target as DispatchQueue, payload as Runnable)
            }
            12 -> {
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a(
                    target as WindowAreaControllerImpl.RearDisplaySessionConsumer,
                    payload as RearDisplaySessionImpl
                )
            }
            13 -> {
                (target as ActivityPluginBinding).removeRequestPermissionsResultListener(payload as PermissionListener)
            }
            14 -> {
                val holder = target as PrintJobHolder
                val printJob = holder.printJob
                // A missing print job counts as not completed.
                val completed = printJob != null && printJob.isCompleted
                // The exception's message may be null, and it is passed on as is.
                val message = (payload as Exception).message
                holder.callback.report(holder, completed, message)
            }
            15 -> {
                val sink = (target as EventChannelHolder).eventSink
                // When no event sink is attached, the orientation change is dropped.
                if (sink != null) {
                    sink.success(OrientationMapper.map(payload as PlatformChannel.DeviceOrientation))
                }
            }
            16 -> {
                val info = payload as CameraInfo
                // Width and height are nested under size, and the other fields sit at the top
                // level under their own names.
                val mapData = mapOf(
                    "textureId" to info.textureId,
                    "size" to mapOf(
                        "width" to info.width,
                        "height" to info.height
                    ),
                    "naturalDeviceOrientation" to info.naturalDeviceOrientation,
                    "handlesCropAndRotation" to info.handlesCropAndRotation,
                    "sensorOrientation" to info.sensorOrientation,
                    "currentTorchState" to info.currentTorchState,
                    "numberOfCameras" to info.numberOfCameras,
                    "cameraDirection" to info.cameraDirection
                )
                (target as MethodChannel.Result).success(mapData)
            }
            17 -> {
                FragmentStrictMode.a(target as String, payload as Violation)
            }
            18 -> {
                // Unlike the neighbouring cases, payload is passed first and target second.
                FlutterFirebaseCorePlugin.g(payload as Completion, target as String)
            }
            19 -> {
                val completion = payload as Completion
                // The target must be a string-keyed map, and the completion is passed after it.
                FlutterFirebaseCrashlyticsPlugin.k(target as Map<String, Any>, completion)
            }
            20 -> {
                val player = target as PlayerChannelHolder
                // The state update is sent on the player's channel before the pending result is
                // completed with true.
                player.channel.invokeMethod("didUpdateState", 3)
                (payload as MethodChannel.Result).success(true)
            }
            21 -> {
                // Passes the processor and counter unchanged to the processor's static member.
                AsyncProcessor.f(target as AsyncProcessor, payload as TotalCounter)
            }
            22 -> {
                (target as Callback).accept(payload as ResultData)
            }
            else -> {
                (target as ResultHolder).result.success(payload)
            }
        }
    }
}
