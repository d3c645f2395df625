/*
 * Adapts one object to several callback interfaces. Each method casts the constructor's target and
 * extra to the types that particular callback needs. Only attachCompleter reads kind, so an
 * instance must be built with target and extra matching the interface it is handed to. Otherwise
 * the casts throw ClassCastException.
 */
package app.bridge

import tasks.Task
import tasks.OnCompleteListener as TaskCallback
import tasks.TaskContinuation
import tasks.TaskUtils
import V1.TokenAdapter
import bridge.ErrorTask
import android.content.Context
import android.content.SharedPreferences
import android.os.Trace
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Config
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.firebase.messaging.k_2
import com.google.firebase.messaging.p_2
import com.nylo.nylo_app.MainActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.inapppurchase.Messages
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import n1.ComponentSpec
import components.LanguageSupportHandler as Executable
import components.RunnableTask as RunnerHolder

class ActionAdapter(val kind: Int, val target: Any?, val extra: Any?) : TaskCallback<Any?>, Config.OptionMatcher, CallbackToFutureAdapter.Resolver<Any?>, Executable, TaskContinuation, BasicMessageChannel.Reply<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        if (kind != 2) {
            // Every kind other than 2 takes this path, with an AtomicReference target and a String
            // extra. The delegate's return value becomes the resolver's result.
            return SurfaceRequest.h(target as AtomicReference<*>, extra as String, completer)
        }
        return CameraX.c(target as CameraX, extra as Context, completer)
    }

    override fun then(task: Task<*>): Any {
        val messaging = target as p_2
        if (task.isSuccessful) {
            val token = task.result as String
            // On success the token passes through two continuations, and the second runs on the
            // executor held in extra.
            return messaging.c.b().continueWithTask(k_2.a(), TokenAdapter(token, 6, messaging)).continueWith(extra as ExecutorService, ErrorTask(token, 4))
        }

        val exception = task.exception
        // A failed task that has no recorded exception still produces a failed task, wrapping a
        // generic RuntimeException.
        return TaskUtils.failedTask(exception ?: ExecutionException(RuntimeException("Unexpected Error")))
    }

    override fun create(container: RunnerHolder): Any? {
        val str = target as String
        val spec = extra as ComponentSpec
        try {
            Trace.beginSection(str)
            return spec.factory.create(container)
        } finally {
            // This runs in finally, so the section opened above closes even when the factory
            // throws.
            Trace.endSection()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // A failed task is ignored, leaving the activity field and the stored preference
        // unchanged.
        if (task.isSuccessful) {
            val str = task.result as String
            val activity = target as MainActivity
            activity.fcmToken = str
            (extra as SharedPreferences).edit().putString("fcm_token", activity.fcmToken).apply()
        }
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        return CaptureRequestOptions.Builder.a(target as CaptureRequestOptions.Builder, extra as Config, option)
    }

    override fun reply(reply: Any?) {
        Messages.InAppPurchaseCallbackApi.a(target as Messages.VoidResult, extra as String, reply)
    }
}
