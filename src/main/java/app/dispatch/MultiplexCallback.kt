/*
 * A single class implements ten callback interfaces and routes each call by the integer kind fixed
 * at construction, casting the stored target to the type that kind expects. Callers must pair each
 * kind with a target of the matching type, or the first call throws ClassCastException. The
 * methods create, onBundle, execute and write ignore kind. In the other methods, any kind not
 * listed falls to the else branch. Nothing changes after construction, so each instance serves one
 * fixed route.
 */
package app.dispatch

import tasks.OnCompleteListener as TaskCallback
import tasks.OnSuccessListener
import tasks.TaskContinuation
import bundle.BundleListener
import sync.Guard.ResultCallback
import components.LanguageSupportHandler
import components.RunnableTask
import components.QualifiedKey
import tasks.Task
import tasks.TaskUtils
import files.FileCleaner
import files.FileHolder
import relay.BundleRelay
import work.Job
import core.AppInstance
import platform.PlatformInfo
import channel.ByteHandler
import lists.ListUtils
import callbacks.ResultHandler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.BufferCopiedEncodedData
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairRule
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.extensions.core.util.function.Predicate

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.N_2
import com.google.firebase.messaging.S_2

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.flutter.plugins.webviewflutter.PigeonApiCookieManager
import io.flutter.plugins.webviewflutter.PigeonApiDownloadListener
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiPermissionRequest
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebStorage

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import org.apache.tika.sax.SafeContentHandler

// Shared callback object: each interface method dispatches on [kind] to the matching handler for [target].
class MultiplexCallback(
    val target: Any,
    val kind: Int,
) : LanguageSupportHandler,
    ResultCallback<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Predicate<Any?>,
    OnSuccessListener<Any?>,
    TaskCallback<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    SafeContentHandler.Output,
    BundleListener,
    TaskContinuation {

    /**
     * Kinds 2 to 5 hand the completer to the listed helper along with the typed target. Every
     * other kind, 0 included, treats target as an AtomicReference. The helper's return value is
     * passed back unchanged.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            2 -> DeferrableSurface.a(target as DeferrableSurface, completer)
            3 -> LiveDataObservable.a(target as LiveDataObservable, completer)
            4 -> Futures.f(target as ListenableFuture<*>, completer)
            5 -> AudioSource.a(target as AudioSource, completer)
            else -> BufferCopiedEncodedData.f(target as AtomicReference<*>, completer)
        }
    }

    /**
     * Kind 28 expects the task result to be a FileHolder. It deletes that file and returns true
     * for a successful task or false for a failed one. Every other kind runs target as a Runnable.
     */
    override fun then(task: Task<*>): Any? {
        return when (kind) {
            28 -> {
                val owner = target as FileCleaner
                when {
                    task.isSuccessful() -> {
                        val file = (task.getResult() as FileHolder).getFile()
                        if (file.delete()) file.path else file.path
                        // The returned true depends only on task success, not on what delete
                        // reported on the line above.
                        true
                    }

                    else -> {
                        // A failed task never reaches getResult, so only the successful branch
                        // touches the file.
                        task.getException()
                        false
                    }
                }
            }

            else -> {
                (target as Runnable).run()
                // The continuation must return a task. After the runnable finishes on the calling
                // thread, an already completed task holding null is returned.
                TaskUtils.forResult(null)
            }
        }
    }

    /**
     * Here target must be a QualifiedKey that resolves to an Executor. The other arguments are
     * looked up by class in the container, and allOf gathers every registered RecognitionModel.
     */
    override fun create(container: RunnableTask): Any {
        return ComponentController(
            container.get(Context::class.java),
            container.get(AppInstance::class.java).key(),
            container.allOf(RecognitionModel::class.java),
            container.providerOf(PlatformInfo::class.java),
            container.resolve(target as QualifiedKey) as Executor,
        )
    }

    /**
     * The relay's listener field is read on each call, so a listener replaced later still receives
     * bundles.
     */
    override fun onBundle(bundle: Bundle) {
        (target as BundleRelay).listener.onBundle(bundle)
    }

    override fun execute(): Any? {
        return (target as Job).compute()
    }

    /**
     * Kind 10 ignores the task and completes with null. Other kinds pass the task to the plugin
     * helper, with target acting as the pending result.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            10 -> (target as S_2.a_2).b.d(null)
            else -> FlutterFirebaseCorePlugin.i(target as GeneratedAndroidFirebaseCore.Result<Void?>, task)
        }
    }

    /**
     * Kinds 16 to 24 delegate to the matching Pigeon API helper, except 11, which is handled
     * inline. Any other kind is treated as web storage.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            16 -> GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.b(target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi, message, reply)
            17 -> PigeonApiClientCertRequest.a(target as PigeonApiClientCertRequest, message, reply)
            18 -> PigeonApiCookieManager.b(target as PigeonApiCookieManager, message, reply)
            19 -> PigeonApiDownloadListener.a(target as PigeonApiDownloadListener, message, reply)
            20 -> PigeonApiFlutterAssetManager.b(target as PigeonApiFlutterAssetManager, message, reply)
            22 -> PigeonApiSslCertificate.e(target as PigeonApiSslCertificate, message, reply)
            23 -> PigeonApiSslCertificateDName.d(target as PigeonApiSslCertificateDName, message, reply)
            24 -> PigeonApiWebChromeClient.a(target as PigeonApiWebChromeClient, message, reply)
            11 -> {
                val c = target as ByteHandler
                // A message that is not a list, or is an empty list, throws here before the try
                // block, so no reply is sent.
                val frame = (message as List<Any?>)[0] as ByteArray
                // For example, a message of [bytes] is handled and answered with [null]. If handle
                // throws, the error is wrapped instead, so every frame that reaches the try block
                // gets exactly one reply.
                val envelope: List<Any?> = try {
                    c.handle(frame)
                    ListUtils.of(null)
                } catch (ex: Throwable) {
                    ChannelErrors.wrap(ex)
                }
                reply.reply(envelope)
            }
            21 -> PigeonApiPermissionRequest.b(target as PigeonApiPermissionRequest, message, reply)
            else -> PigeonApiWebStorage.a(target as PigeonApiWebStorage, message, reply)
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            // Kind 9 expects an N_2 value and a FirebaseMessaging target. It calls e on the value
            // only when b on the target's g field returns true.
            9 -> {
                val token = value as N_2
                val plugin = target as FirebaseMessaging
                if (plugin.g.b()) {
                    token.e()
                }
            }
            12 -> (target as ResultHandler).invoke(value)
            else -> (target as ValueHandler).invoke(value)
        }
    }

    /**
     * Kind 7 tests an Intent against a SplitPlaceholderRule. All other kinds expect a Pair and a
     * SplitPairRule, and a value of the wrong type throws rather than returning false.
     */
    override fun test(value: Any?): Boolean = when (kind) {
        7 -> EmbeddingAdapter.i(target as SplitPlaceholderRule, value as Intent)
        else -> EmbeddingAdapter.h(target as SplitPairRule, value as Pair<*, *>)
    }

    /**
     * The start and length arguments are passed through unchecked, so range validation rests with
     * the helper.
     */
    override fun write(chars: CharArray, start: Int, length: Int) {
        SafeContentHandler.a(target as SafeContentHandler, chars, start, length)
    }
}
