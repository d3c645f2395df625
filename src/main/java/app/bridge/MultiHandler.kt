/*
 * Routes many kinds of framework callbacks through a single object: each interface method casts
 * the fixed `target` to the type that `kind` selects and hands the work to a static helper or a
 * method on that target. Pigeon message channels, Flutter method channels, key-event replies,
 * reflective instance creation, task listeners, future resolvers and an embedding predicate all
 * enter here. `target` and `kind` are set once in the constructor and never change, so the object
 * holds no other state. Each method only works when the instance was built with a `kind` and
 * `target` it expects; a mismatched pair fails with a `ClassCastException` at the cast. `upload`
 * is the one method with real logic. It gzips a JSON request body, posts it, and turns the HTTP
 * result into a response value.
 */
package app.bridge

import json.RequestEncoder

import tasks.Task
import tasks.OnCompleteListener as TaskCallback
import tasks.TaskListener

import concurrency.ThreadPools

import transport.CctBackend
import transport.CctBackend.HttpRequest
import transport.CctBackend.HttpResponse

import model.JsonParser

import scheduling.DispatcherSet
import scheduling.MainDispatcher

import logging.AppLogger

import services.ServiceHolder

import audioplayer.GlobalEventsHolder
import events.MethodReference
import events.MethodCoroutine

import sync.Guard.ResultCallback

import encoders.TransportException

import reflection.ReflectionHelper

import resources.CloseableResource

import jobs.Builders

import android.app.Activity
import android.os.Bundle
import android.util.Log

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.window.embedding.ActivityRule
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.extensions.core.util.function.Predicate

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.H_2
import com.google.firebase.messaging.J_2
import com.google.firebase.messaging.N_2
import com.nylo.nylo_app.MainActivity

import instantiation.Completion
import instantiation.Constructors

import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.urllauncher.Messages
import io.flutter.plugins.urllauncher.b_2
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiCustomViewCallback
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiSslError
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebSettingsCompat
import io.flutter.plugins.webviewflutter.PigeonApiWebViewClient

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback object; [kind] selects which handler the callbacks delegate to
 * and what [target] holds.
 */
class MultiHandler(val target: Any, val kind: Int) :
    MethodChannel.MethodCallHandler, ResultCallback<Any?>, CallbackToFutureAdapter.Resolver<Any?>,
    Predicate<Any?>, TaskListener<Any?, Void>, TaskCallback<Any?>, Completion<Any>,
    KeyEventChannel.EventResponseHandler, BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Chooses the message handler by `kind` alone and passes the raw message and reply straight
     * through. For example, with `kind` 14 the target must be a `FirebaseAppHostApi`, and the
     * message goes to that API's static `c` helper.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            14 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.c(
                target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi,
                message,
                reply
            )

            15 -> GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.d(
                target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi,
                message,
                reply
            )

            16 -> b_2.d(target as Messages.UrlLauncherApi, message, reply)
            17 -> AndroidWebkitLibraryPigeonInstanceManagerApi.b(
                target as AndroidWebkitLibraryPigeonInstanceManager,
                message,
                reply
            )

            18 -> PigeonApiCookieManager.a(target as PigeonApiCookieManager, message, reply)
            19 -> PigeonApiCustomViewCallback.a(target as PigeonApiCustomViewCallback, message, reply)
            20 -> PigeonApiHttpAuthHandler.c(target as PigeonApiHttpAuthHandler, message, reply)
            21 -> PigeonApiSslCertificate.d(target as PigeonApiSslCertificate, message, reply)
            22 -> PigeonApiSslCertificateDName.b(target as PigeonApiSslCertificateDName, message, reply)
            23 -> PigeonApiSslError.b(target as PigeonApiSslError, message, reply)
            24 -> PigeonApiSslErrorHandler.a(target as PigeonApiSslErrorHandler, message, reply)
            25 -> PigeonApiView.b(target as PigeonApiView, message, reply)
            // Kind 26 is the last explicit case; any other value falls through to the web view
            // client handler below, so the target must then be a `PigeonApiWebViewClient`.
            26 -> PigeonApiWebSettingsCompat.a(target as PigeonApiWebSettingsCompat, message, reply)
            else -> PigeonApiWebViewClient.b(target as PigeonApiWebViewClient, message, reply)
        }
    }

    /**
     * Ignores `kind`; the target must be a key-event handled callback, and the framework's handled
     * flag goes to it unchanged.
     */
    override fun onFrameworkResponse(isEventHandled: Boolean) {
        KeyChannelResponder.a(
            target as KeyboardManager.Responder.OnKeyEventHandledCallback,
            isEventHandled
        )
    }

    /**
     * Builds an object either from a no-argument `Constructor` (`kind` 9) or from a `Class`
     * through the shared constructor helper (any other kind), and wraps every failure in a
     * `RuntimeException`.
     */
    override fun newInstance(): Any {
        val t = target
        return when (kind) {
            9 -> {
                val ctor = t as Constructor<*>
                try {
                    // The inner try wraps `InstantiationException` first; the `RuntimeException`
                    // it throws is not one of the outer catch types, so it passes straight out.
                    try {
                        ctor.newInstance()
                    } catch (e1: InstantiationException) {
                        throw RuntimeException(
                            "Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor) + "' with no args",
                            e1
                        )
                    }
                } catch (e1: InvocationTargetException) {
                    // Uses the wrapped exception's cause, so callers see the exception the
                    // constructor body threw rather than the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor) + "' with no args",
                        e1.cause
                    )
                } catch (e: IllegalAccessException) {
                    // `helper` is read but the message and the cause come only from the caught
                    // exception.
                    val helper = ReflectionHelper.recordHelper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.15.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }

            else -> {
                // Here the target is a `Class`, and creating an instance is left entirely to
                // `Constructors.instance`.
                val cls = t as Class<*>
                try {
                    Constructors.instance.newInstance(cls)
                } catch (e2: Exception) {
                    // Any exception from that helper, checked or not, is rethrown with the class
                    // named in the message.
                    throw RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e2)
                }
            }
        }
    }

    /**
     * Reacts to task completion by `kind` and ignores the task's result in the first two cases.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            8 -> {
                (target as ScheduledFuture<*>).cancel(false)
            }

            11 -> {
                (target as CloseableResource).close()
            }

            else -> {
                // Every other kind forwards both the result holder and the finished task, so the
                // task outcome is reported through that holder.
                FlutterFirebaseCorePlugin.b(target as GeneratedAndroidFirebaseCore.VoidResult, task)
            }
        }
    }

    /**
     * Runs the same cleanup for every `kind` and always returns null as its result.
     */
    override fun execute(): Any? {
        (target as ServiceHolder).store.cleanUp()
        return null
    }

    /**
     * Continues a task chain: the previous result must be an `N_2`, and the target is treated as a
     * string that is passed with the fixed `"S"` into `c`.
     */
    override fun then(result: Any?): Task<Void> {
        val topics = result as N_2
        val shared: H_2 = FirebaseMessaging.o
        val task = topics.c(J_2("S", target as String))
        // `e` is called after `c` has produced its task, and the task from `c` is returned, not
        // anything from `e`.
        topics.e()
        return task
    }

    /**
     * Holds only when the value is an `Activity`; any other value fails the cast instead of
     * returning false.
     */
    override fun test(value: Any?): Boolean {
        return EmbeddingAdapter.f(target as ActivityRule, value as Activity)
    }

    /**
     * Resolves a completer by `kind`: 4 ties it to the camera control target, and any other kind
     * ties it to the target `ListenableFuture`.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            4 -> Camera2CameraControl.b(
                target as Camera2CameraControl,
                completer
            )

            else -> Futures.c(target as ListenableFuture<*>, completer)
        }
    }

    /** Posts the gzipped JSON batch and maps the HTTP outcome to a response. */
    @Throws(IOException::class)
    fun upload(request: HttpRequest): HttpResponse {
        // The target supplies the read timeout and the encoder settings, while the request
        // supplies the URL, the optional API key and the body.
        val cctBackend = target as CctBackend
        if (Log.isLoggable(AppLogger.getTag("CctTransportBackend"), Log.INFO)) {
            String.format("Making request to: %s", request.url)
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, and the read timeout comes from the backend,
        // so a slow connect and a slow response are bounded apart.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(cctBackend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the status check
        // below and is returned to the caller with its `Location`.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key; with a null key the
        // request goes out without it.
        if (request.apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", request.apiKey)
        }
        try {
            // The nested `use` blocks close the gzip stream before the connection stream, which
            // writes the gzip trailer so the server receives a complete body.
            connection.getOutputStream().use { out ->
                GZIPOutputStream(out).use { gzip ->
                    val dataEncoder = cctBackend.dataEncoder
                    val requestBody = request.requestBody
                    val writer = BufferedWriter(
                        OutputStreamWriter(
                            gzip
                        )
                    )
                    val context = dataEncoder.encoderContext
                    // A fresh encoder is built per upload from the backend's encoder context, so
                    // the object and value encoders, the fallback and the null-skipping setting
                    // all match that context.
                    val encoder = RequestEncoder(
                        writer,
                        context.objectEncoders,
                        context.valueEncoders,
                        context.fallbackEncoder,
                        context.ignoreNullValues
                    )
                    encoder.add(requestBody)
                    // The encoder is closed and its writer is flushed while still inside the gzip
                    // `use`, so every buffered character reaches the compressor before it
                    // finishes.
                    encoder.close()
                    encoder.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // Failures while connecting or writing become status values instead of exceptions:
            // connection refused and unknown host map to 500.
            AppLogger.getTag("CctTransportBackend")
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            AppLogger.getTag("CctTransportBackend")
            return HttpResponse(500, null, 0L)
        } catch (e: TransportException) {
            // An encoding failure maps to 400. This catch and the I/O one below both give 400, and
            // the connect and host catches have to come before the general `IOException` one
            // because both are subclasses of it.
            AppLogger.getTag("CctTransportBackend")
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            AppLogger.getTag("CctTransportBackend")
            return HttpResponse(400, null, 0L)
        }
        // Reading the status sits outside the try, so an `IOException` here propagates to the
        // caller as declared by `@Throws`.
        val responseCode: Int = connection.getResponseCode()
        if (Log.isLoggable(AppLogger.getTag("CctTransportBackend"), Log.INFO)) {
            String.format("Status Code: %d", responseCode)
        }
        AppLogger.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        AppLogger.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // With a 301, 302 or 307, for example a 307 with a `Location` header, the result carries
        // that code, the parsed URL and a wait of 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location: String = connection.getHeaderField("Location")
            return HttpResponse(responseCode, URL(location), 0L)
        }
        // Any other status that is not 200, such as 404 or 503, is returned with no URL and a wait
        // of 0, and the body is not read.
        if (responseCode != 200) {
            return HttpResponse(responseCode, null, 0L)
        }
        val inputStream: InputStream = connection.getInputStream()
        inputStream.use {
            val bodyStream: InputStream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
            bodyStream.use {
                // On a 200 the only value taken from the JSON body is `nextRequestWaitMillis`,
                // which becomes the response's wait time.
                return HttpResponse(
                    responseCode, null, JsonParser.parse(BufferedReader(
                        InputStreamReader(
                            bodyStream
                        )
                    )).nextRequestWaitMillis
                )
            }
        }
    }

    /**
     * With `kind` 0 the call is answered directly against the main activity's text-to-speech;
     * every other kind hands the call to a coroutine on the global events holder.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val t = target
        when (kind) {
            0 -> {
                val state = MainActivity.state
                val text: String?
                val language: String?
                try {
                    // Only the `"speak"` method is supported, and any other method name is
                    // reported as not implemented.
                    if (call.method != "speak") {
                        result.notImplemented()
                        return
                    }
                    text = call.argument<String>("text")
                    language = call.argument<String>("language")
                } catch (e3: Exception) {
                    // If reading the arguments throws, the error goes back under the `"ERROR"`
                    // code with the exception message.
                    result.error("ERROR", e3.message, null as Any?)
                    return
                }
                val activity = t as MainActivity
                val failure: Exception
                try {
                    // Readiness is checked before text: text null and not ready gives
                    // `TTS_NOT_READY`, text null and ready gives `INVALID_ARGUMENT`, and text set
                    // and ready speaks.
                    if (text != null && activity.isTtsReady) {
                        try {
                            // The language is applied before speaking, and speaking is skipped
                            // without error when the activity's `tts` is null.
                            activity.setLanguage(language)
                            val tts = activity.tts
                            if (tts != null) {
                                tts.speak(text, 0, null as Bundle?, null)
                            }
                        } catch (e: Exception) {
                            // An exception from setting the language or speaking is swallowed
                            // here, so the call still reports success.
                            val msg = e.message
                        }
                        result.success(null)
                        return
                    } else if (!activity.isTtsReady) {
                        result.error(
                            "TTS_NOT_READY",
                            "TextToSpeech chưa sẵn sàng",
                            null as Any?
                        )
                        return
                    } else {
                        result.error(
                            "INVALID_ARGUMENT",
                            "Text không hợp lệ",
                            null as Any?
                        )
                        return
                    }
                } catch (e2: Exception) {
                    // Any other exception from this block is kept and reported once, after the
                    // try, under the `"ERROR"` code.
                    failure = e2
                }
                result.error("ERROR", failure.message, null as Any?)
            }

            else -> {
                // The call is not handled inline; a reference to the holder's `methodHandler` is
                // wrapped together with the call and its result.
                val globalEventsHolder = t as GlobalEventsHolder
                val methodReference = MethodReference(
                    2,
                    globalEventsHolder,
                    GlobalEventsHolder::class.java,
                    "methodHandler",
                    "methodHandler(Lio/flutter/plugin/common/MethodCall;Lio/flutter/plugin/common/MethodChannel\$Result;)V",
                    0
                )
                val dispatchers: DispatcherSet = ThreadPools.defaultDispatcher
                // The coroutine is launched in the holder's own scope on the main dispatcher, so
                // `methodHandler` runs there, and `result` is answered from that coroutine rather
                // than before this method returns.
                Builders.launch(
                    globalEventsHolder.scope,
                    MainDispatcher.instance,
                    MethodCoroutine(methodReference, call, result, null),
                    2
                )
            }
        }
    }
}
