/*
 * Adapts many callback interfaces to one object whose only state is a target and a numeric case
 * id, fixed at construction. Each callback casts target to the type it expects and forwards its
 * arguments to that object or to a static helper, so target must match the callback that will
 * actually fire. The case id is read only by handleResult, onFailure and onMessage, where it picks
 * one branch. Callbacks also cover ID checks, crash-to-analytics wiring, session storage, EnumMap
 * creation and a token request from Dart.
 */
package bridge

import tasks.FailureListener
import tasks.RecognitionModel
import tasks.Task
import tasks.TaskTransform

import text.CharPredicate
import text.MatchingIterator
import text.TextSplitter

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import json.ConfigurationException

import com.nylo.nylo_app.MainActivity

import construct.Completion

import audiosession.AudioSession
import callbacks.MessageCallback

import inject.Deferred
import inject.DeferredSource

import crash.CrashCallbacks
import crash.CrashReporter

import analytics.AnalyticsClient

import events.AnalyticsAdapter
import events.EventBuilder
import events.ListenerAdapter

import sessions.Session
import sessions.SessionHolder

import model.Response

import updates.Updater

import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi
import io.flutter.plugins.webviewflutter.PigeonApiCertificate
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiHttpAuthHandler
import io.flutter.plugins.webviewflutter.PigeonApiJavaScriptChannel
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiSslErrorHandler
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage
import io.flutter.plugins.webviewflutter.PigeonApiWebViewFeature

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import org.apache.tika.sax.SafeContentHandler

/**
 * Each cast of target is checked only when a callback runs, so a target of the wrong type fails
 * there with ClassCastException. The callbacks other than handleResult, onFailure and onMessage
 * ignore caseId.
 */
class ErrorTask(val target: Any, val caseId: Int) :
    MethodChannel.MethodCallHandler, TextSplitter.IteratorFactory,
    CallbackToFutureAdapter.Resolver<Void>, InputConnectionCompat.OnCommitContentListener, TaskTransform, Completion, FailureListener,
    BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>, SafeContentHandler.Output, DeferredSource.Handler, RecognitionModel {


    override fun createIterator(splitter: TextSplitter, input: String): Iterator<*> {
        // The input is wrapped in a MatchingIterator, with target used as the single-character
        // predicate and splitter passed through.
        return MatchingIterator(splitter, input, target as CharPredicate.Single)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        // The completer and the target surface are handed to a static helper, and whatever it
        // returns is returned unchanged.
        return DeferrableSurface.b(target as DeferrableSurface, completer)
    }


    /**
     * Returns target only when the task succeeded and its string result ends with it. With target
     * "abc", a result of "xyzabc" returns "abc", while "abx" throws an ExecutionException wrapping
     * IllegalArgumentException. A failed task throws an ExecutionException wrapping the task's own
     * exception.
     */
    override fun validateFid(task: Task<*>): Any? {
        if (task.isSuccessful()) {
            val idToCheck = task.getResult() as String?
            if (!TextUtils.isEmpty(idToCheck) && idToCheck!!.endsWith(target as String)) {
                return target
            } else {
                throw ExecutionException(IllegalArgumentException("Unexpected Error: FID NOT matching!"))
            }
        } else {
            throw ExecutionException(task.getException())
        }
    }

    /**
     * Case 26 links an analytics client to a crash reporter. Any other caseId treats target as a
     * SessionHolder and stores the delivered Session.
     */
    override fun handleResult(deferred: Deferred) {
        when (caseId) {
            26 -> {
                val reporter = target as CrashReporter
                val analytics = deferred.get() as AnalyticsClient
                val adapter = AnalyticsAdapter(analytics)
                val crashHandler = CrashCallbacks()
                // The "clx" name is tried first, and "crash" only when that returns null. If both
                // return null, nothing below runs and the reporter keeps its current builder and
                // adapter.
                var result = analytics.registerListener("clx", crashHandler)
                if (result == null) {
                    result = analytics.registerListener("crash", crashHandler)
                }

                if (result != null) {
                    val builder = EventBuilder()
                    val crashDestination = ListenerAdapter(adapter)

                    // Holding the reporter's lock makes the replay of items and the swap of
                    // builder and adapter one step for other code that synchronizes on the same
                    // reporter.
                    synchronized(reporter)
                    {
                        // Each stored item is handed to builder.crumb in list order.
                        reporter.items.forEach { crashEvent ->
                            builder.crumb = crashEvent
                        }
                        // The handler and the reporter receive the very same builder and
                        // destination instances, so both feed one shared pipeline.
                        crashHandler.builder = builder
                        crashHandler.adapter = crashDestination

                        reporter.builder = builder
                        reporter.adapter = crashDestination
                    }
                }
            }
            else -> {
                val sessionManager = target as SessionHolder
                val state = deferred.get() as Session
                // The session is written into the holder's session reference, replacing whatever
                // it held before.
                sessionManager.session.set(state)
            }
        }
    }

    /**
     * Target must be a ParameterizedType whose first type argument is a Class. For example,
     * EnumMap<SomeEnum, V> yields an empty EnumMap keyed by SomeEnum, while a raw class or a
     * wildcard argument ends in ConfigurationException.
     */
    override fun createEnumMap(): Any {
        val typeToken = target as Type
        if (typeToken is ParameterizedType) {
            val actualTypeArgument = typeToken.actualTypeArguments[0]
            if (actualTypeArgument is Class<*>) {
                // Generic key type is erased at runtime; EnumMap reads the real enum class from the argument
                @Suppress("UNCHECKED_CAST")
                val keyType = actualTypeArgument as Class<TimeUnit>
                return EnumMap<TimeUnit, Any>(keyType)
            }
        }
        throw ConfigurationException("Invalid EnumMap type: $typeToken")
    }


    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): kotlin.Boolean {
        // The content, flags and options go with the target view to a static helper, whose Boolean
        // becomes the return value.
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    /**
     * The text passed on is the exception's localized message, or its toString() when that message
     * is null.
     */
    override fun onFailure(exception: Exception) {
        when (caseId) {
            // Case 6 sends the text to a MessageCallback target. Every other caseId sends it to
            // the errorCallback of an AudioSession target.
            6 -> {
                val callback = target as MessageCallback
                val msg = exception.localizedMessage ?: exception.toString()
                callback.invoke(msg)
            }
            else -> {
                val errorCallback = (target as AudioSession).errorCallback
                errorCallback.invoke(exception.localizedMessage ?: exception.toString())
            }

        }
    }

    /**
     * Case ids 10 through 23 each select one host API type for target. Any other value, 24
     * included, is treated as the web-view feature API. In every branch the message and reply are
     * passed on unchanged.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (caseId) {
            10 -> {
                val appApi = target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi
                GeneratedAndroidFirebaseCore.FirebaseAppHostApi.b(appApi, message, reply)
            }
            11 -> {
                val coreApi = target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi
                GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.c(coreApi, message, reply)
            }
            12 -> {
                val imagePickerApi = target as Messages.ImagePickerApi
                Messages.ImagePickerApi.b(imagePickerApi, message, reply)
            }
            13 -> {
                val instanceManager = target as AndroidWebkitLibraryPigeonInstanceManager
                AndroidWebkitLibraryPigeonInstanceManagerApi.Companion.a(instanceManager, message, reply)
            }
            14 -> {
                val certificateApi = target as PigeonApiCertificate
                PigeonApiCertificate.Companion.a(certificateApi, message, reply)
            }
            15 -> {
                val clientCertRequestApi = target as PigeonApiClientCertRequest
                PigeonApiClientCertRequest.Companion.b(clientCertRequestApi, message, reply)
            }
            16 -> {
                val cookieManagerApi = target as PigeonApiCookieManager
                PigeonApiCookieManager.Companion.d(cookieManagerApi, message, reply)
            }
            17 -> {
                val apiManager = target as PigeonApiFlutterAssetManager
                PigeonApiFlutterAssetManager.Companion.a(apiManager, message, reply)
            }
            18 -> {
                val httpAuthHandlerApi = target as PigeonApiHttpAuthHandler
                PigeonApiHttpAuthHandler.Companion.b(httpAuthHandlerApi, message, reply)
            }
            19 -> {
                val javaScriptChannelApi = target as PigeonApiJavaScriptChannel
                PigeonApiJavaScriptChannel.Companion.a(javaScriptChannelApi, message, reply)
            }
            20 -> {
                val sslCertificateApi = target as PigeonApiSslCertificate
                PigeonApiSslCertificate.Companion.b(sslCertificateApi, message, reply)
            }
            21 -> {
                val sslCertificateDNameApi = target as PigeonApiSslCertificateDName
                PigeonApiSslCertificateDName.Companion.a(sslCertificateDNameApi, message, reply)
            }
            22 -> {
                val sslErrorHandlerApi = target as PigeonApiSslErrorHandler
                PigeonApiSslErrorHandler.Companion.b(sslErrorHandlerApi, message, reply)
            }
            23 -> {
                val webStorageApi = target as PigeonApiWebStorage
                PigeonApiWebStorage.Companion.b(webStorageApi, message, reply)
            }

            else -> {
                val webViewFeatureApi = target as PigeonApiWebViewFeature
                PigeonApiWebViewFeature.Companion.a(webViewFeatureApi, message, reply)

            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only "getFCMToken" is answered. The token is read from the activity at call time, so a
        // request made before it is set gets the error reply.
        if (call.method == "getFCMToken") {
            // Check if we have a token to send back
            val token = (target as MainActivity).fcmToken
            if (token != null) {
                // Send the token back to Dart
                result.success(token)
            } else {
                // Token isn't ready yet, so send an error
                result.error("UNAVAILABLE", "FCM token not available.", null)
            }
        } else {
            // Any other method name is reported back to Dart as not implemented.
            result.notImplemented()
        }


    }

    /**
     * The cast is to a nullable Response, so a null result reaches update as null, while a
     * non-null value of another type throws ClassCastException.
     */
    override fun onSuccess(result: Any?) {
        val response = result as Response?
        (target as Updater).update(response)
    }

    override fun reply(reply: Any?) {
        // The reply is passed with the target handler to a static helper, without being inspected.
        KeyEventChannel.a(target as KeyEventChannel.EventResponseHandler, reply)
    }

    override fun write(cbuf: CharArray, off: Int, len: Int) {
        // Forwards the len characters of cbuf that start at off, together with the target handler,
        // to a static helper.
        SafeContentHandler.b(target as SafeContentHandler, cbuf, off, len)
    }


}
