/*
 * DispatchRunnable packs three untyped slots and an integer selector into one Runnable, so that
 * many different deferred calls can share a single task type. When run, the selector picks a
 * branch. That branch casts the slots back to the types it expects, then either forwards them to a
 * static helper or does the work inline. The role of each slot changes from branch to branch, so
 * whoever builds the task must fill the slots exactly as the chosen branch reads them. If they
 * don't, the task throws ClassCastException when it runs rather than when it is built.
 */
package app.task

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewRenderProcessClient
import androidx.webkit.WebViewStartUpConfig
import androidx.webkit.internal.WebViewRenderProcessClientAdapter
import androidx.webkit.internal.WebViewRenderProcessImpl
import app.tasks.TaskRunner
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterError
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.nio.charset.Charset
import java.util.Collections
import java.util.concurrent.Executor
import tasks.Completion
import audioplayer.GlobalEventsHolder
import audio.ReplyRunnable
import audioplayer.AudioPlayerState
import executors.ExecutorHolder
import threading.FutureHolder
import crashreporting.Callback
import connection.EventDispatcher as PusherChannel
import metadata.SessionProperties
import printing.PrinterSource

/**
 * Runs one of several deferred actions; [kind] selects the action and how
 * [source], [value] and [extra] are used by it.
 */
class DispatchRunnable : Runnable {
    /**
     * Branches exist for kinds 0 through 13; every other value falls through to the printing
     * branch at the end of run.
     */
    @JvmField
    val kind: Int
    @JvmField
    val source: Any?
    @JvmField
    val value: Any?
    @JvmField
    val extra: Any?

    constructor(source: Any?, value: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.value = value
        this.extra = extra
    }

    /**
     * This constructor differs from the first only in parameter order and in typing value as
     * String; both fill the same fields.
     */
    constructor(source: Any?, extra: Any?, value: String?, kind: Int) {
        this.kind = kind
        this.source = source
        this.extra = extra
        this.value = value
    }

    /**
     * Always builds a kind 13 task. The empty map stored in extra is never read by that branch,
     * which makes its own empty map.
     */
    constructor(
        source: Callback?,
        e: FlutterError?
    ) {
        this.kind = 13
        val map = Collections.emptyMap<Any, Any>()
        this.source = source
        this.value = e
        this.extra = map
    }

    override fun run() {
        when (this.kind) {
            // Kinds 3 to 7 only unpack the slots and pass them on. A null slot passes through the
            // nullable cast, but a slot of the wrong type throws here.
            3 -> InternalImageProcessor.b(
                this.source as InternalImageProcessor?,
                this.value as ImageProcessor.Request?,
                this.extra as CallbackToFutureAdapter.Completer<ImageProcessor.Response>?
            )

            4 -> AudioSource.b(
                this.source as AudioSource?,
                this.value as Executor?,
                this.extra as AudioSource.AudioSourceCallback?
            )

            7 -> FlutterFirebaseMessagingPlugin.p(
                this.source as FlutterFirebaseMessagingPlugin?,
                this.value as Map<String, Any>?,
                this.extra as Completion?
            )

            5 -> WebViewCompat.b(
                this.source as WebViewStartUpConfig?,
                this.value as WebViewCompat.WebViewStartUpCallback?,
                this.extra as Context?
            )

            6 -> WebViewRenderProcessClientAdapter.b(
                this.source as WebViewRenderProcessClient?,
                this.value as WebView?,
                this.extra as WebViewRenderProcessImpl?
            )

            // Kind 1 tears down one player in this order: release it, end its event stream, detach
            // the stream handler, then remove it from the registry under the key in value.
            1 -> {
                val value = this.source as AudioPlayerState
                value.release()
                val events = value.eventChannel
                val sink = events.sink
                // The sink is ended before it is cleared, so a listener sees endOfStream at most
                // once; with no sink this step is skipped.
                if (sink != null) {
                    sink.endOfStream()
                    events.sink = null
                }
                // This runs even when no sink was open, so the channel is detached in every case.
                events.channel.setStreamHandler(null)
                (this.extra as GlobalEventsHolder).players.remove(this.value as String)
            }

            // Kind 2 sends an error event, with code from value and message from extra, to the
            // global event stream.
            2 -> {
                val globalEvents = (this.source as GlobalEventsHolder).globalEvents
                val code = this.value as String?
                val message = this.extra as String?
                val sink = globalEvents.sink
                // With no listener attached, the error is dropped without notice.
                if (sink != null) {
                    sink.error(code, message, null)
                }
            }

            // Kind 0 invokes the method named by value with extra as its arguments, and passes no
            // result callback.
            0 -> (this.source as PusherChannel).methodChannel.invokeMethod(
                this.value as String?,
                this.extra
            )

            // Kind 12 does not run the task here. It wraps the task in a TaskRunner, built with
            // the constant 28 and the FutureHolder from extra, and queues that on the holder.
            12 -> {
                val holder = this.source as ExecutorHolder
                val state = this.extra as FutureHolder
                val task = this.value as Runnable
                val runner = TaskRunner(28, task, state)
                holder.queue(runner)
            }

            // Kind 13 records a Flutter error with the reporter. The thread and the time are
            // captured first, so the record reflects when this task ran.
            13 -> {
                val crashes = (this.source as Callback).reporter
                val thread = Thread.currentThread()
                val timestampMillis = System.currentTimeMillis()

                // Skip while the reporter is already handling an exception.
                val session = crashes.session
                if (session != null && session.active.get()) {
                    return
                }

                // Integer division truncates to whole seconds; for example, 12345678 ms becomes
                // 12345.
                val timestamp = timestampMillis / 1000L
                val sessionId = crashes.currentSessionId()

                // Without a current session id, nothing is recorded.
                if (sessionId != null) {
                    crashes.writer.record(
                        this.value as FlutterError, thread, "error",
                        SessionProperties(sessionId, timestamp, Collections.emptyMap()), false
                    )
                }
            }

            8 -> WebViewClientProxyApi.WebViewClientCompatImpl.s(
                this.source as WebViewClientProxyApi.WebViewClientCompatImpl?,
                this.value as WebView?,
                this.extra as WebResourceRequest?
            )

            // Kinds 9 and 10 read the WebView from extra and the string from value, the reverse of
            // the slot order in kinds 8 and 11.
            9 -> WebViewClientProxyApi.WebViewClientCompatImpl.i(
                this.source as WebViewClientProxyApi.WebViewClientCompatImpl?,
                this.extra as WebView?,
                this.value as String?
            )

            10 -> WebViewClientProxyApi.WebViewClientImpl.v(
                this.source as WebViewClientProxyApi.WebViewClientImpl?,
                this.extra as WebView?,
                this.value as String?
            )

            11 -> WebViewClientProxyApi.WebViewClientImpl.p(
                this.source as WebViewClientProxyApi.WebViewClientImpl?,
                this.value as WebView?,
                this.extra as ClientCertRequest?
            )

            else -> {
                // The default branch writes value to the printer as UTF-8 bytes. Any exception,
                // including a null value hitting the !! operator, leaves success false.
                val printerSource = this.source as PrinterSource
                val from = this.value as String?
                var success = false
                try {
                    val printer = printerSource.printer()
                    val bytes = from!!.toByteArray(Charset.forName("UTF-8"))
                    success = printer.write(bytes)
                } catch (e: Exception) {
                    // ignore the write exception
                }
                // The reply is posted to the main looper, so the MethodChannel.Result is answered
                // on the main thread whatever thread ran this task.
                Handler(Looper.getMainLooper()).post(
                    ReplyRunnable(this.extra as MethodChannel.Result, success, 3)
                )
            }
        }
    }

}
