/*
 * Drives the index-switched routers, callbacks, task listeners and runnables of the Firebase
 * plugins and checks, from the stack, which plugin member each one reaches. reachedFrom names the
 * frame just below the given object's own, so every probe must fire while that object's method is
 * still running. ran wraps a runnable around a fresh Completion and returns the member that
 * completed its task together with the result. routes sends [i] to message handlers and expects
 * [null] from the handler named at i. done gives an already completed task for listeners, and
 * result flattens a MethodChannel.Result into strings; Robolectric supplies Android classes such
 * as SslErrorHandler.
 */
package io.flutter.plugins.firebase

import android.webkit.SslErrorHandler
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.AnalyticsMessageRouter
import io.flutter.plugins.firebase.analytics.AnalyticsChannelRouter
import io.flutter.plugins.firebase.analytics.AnalyticsCallRouter
import io.flutter.plugins.firebase.analytics.AnalyticsReplyInvoker
import io.flutter.plugins.firebase.analytics.AnalyticsResultReplier
import io.flutter.plugins.firebase.analytics.AnalyticsReplySender
import io.flutter.plugins.firebase.analytics.AnalyticsHandlerRouter
import io.flutter.plugins.firebase.analytics.AnalyticsTaskListener
import io.flutter.plugins.firebase.analytics.AnalyticsTaskListenerOrSentMarker
import io.flutter.plugins.firebase.analytics.AnalyticsCompletionListener
import io.flutter.plugins.firebase.analytics.AnalyticsMapCallRunner
import io.flutter.plugins.firebase.analytics.AnalyticsOrCrashlyticsRunner
import io.flutter.plugins.firebase.analytics.AnalyticsPluginCallRunner
import io.flutter.plugins.firebase.analytics.AnalyticsRegistryOrMessagingRunner
import io.flutter.plugins.firebase.core.AppOptionsOrSslErrorRunner
import io.flutter.plugins.firebase.core.CorePluginStepRunner
import io.flutter.plugins.firebase.core.RegistryStepRunner
import io.flutter.plugins.firebase.crashlytics.CrashlyticsResultListener
import io.flutter.plugins.firebase.crashlytics.ArgumentsStepRunner
import io.flutter.plugins.firebase.crashlytics.CrashlyticsTaskStepRunner
import io.flutter.plugins.firebase.messaging.BackgroundIntentOrArgumentsRunner
import io.flutter.plugins.firebase.messaging.MessagingArgumentsStepRunner
import io.flutter.plugins.firebase.messaging.ResultOrPermissionListener
import io.flutter.plugins.firebase.messaging.PluginStepRunner
import io.flutter.plugins.firebase.messaging.OtherPluginStepRunner
import io.flutter.plugins.firebase.analytics.FirebaseAnalyticsHostApi
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.Completion

/** The member that [caller] called: the stack frame just below the caller's own. */
fun reachedFrom(caller: Any): String {
    // Matches the runtime class of caller, so the probe must run inside a method of that exact
    // class. With no such frame, index -2 throws ArrayIndexOutOfBoundsException.
    val st = Thread.currentThread().stackTrace
    val f = st[st.indexOfFirst { it.className == caller.javaClass.name } - 1]
    // Keeps the simple name with any $ separator, e.g. WebViewClientProxyApi$WebViewClientImpl.f.
    return f.className.substringAfterLast('.') + "." + f.methodName
}

/** What completed the task of the runnable that [make] builds, and with what. */
fun ran(make: (Completion) -> Runnable): Pair<String, Any?> {
    val completion = Completion()
    val runnable = make(completion)
    var got: Pair<String, Any?>? = null
    // The listener is added before run so a completion during run is seen. Its frame name is the
    // member that run called, so that member must complete the task before returning.
    completion.task.addOnCompleteListener { got = reachedFrom(runnable) to it.result }
    runnable.run()
    // Throws NullPointerException if run returns without the listener having fired.
    return got!!
}

/** Each router that a maker builds for index i replies [null] through the handler of [api] named at i. */
fun routes(api: String, routers: Map<String, (Int) -> BasicMessageChannel.MessageHandler<Any?>>) =
    routers.forEach { (names, make) ->
        names.split(' ').forEachIndexed { i, name ->
            val router = make(i)
            var got: Any? = null
            // The message is [i], and the reply must come while the router's frame is live.
            router.onMessage(listOf(i)) { got = reachedFrom(router) to it }
            // For example, name u at index 1 of y u g expects FirebaseAnalyticsHostApi$Companion.u
            // replying [null].
            assertEquals("$api.$name" to listOf(null), got)
        }
    }

/**
 * A task already completed with value, for passing straight to onComplete.
 */
fun done(value: Any?) = Completion().apply { complete(value) }.task

@RunWith(RobolectricTestRunner::class)
class FirebasePluginsTest {
    private val analytics = FlutterFirebaseAnalyticsPlugin()
    private val api = object : FirebaseAnalyticsHostApi {}
    private val hostApi = "FirebaseAnalyticsHostApi\$Companion"

    /**
     * Each outcome becomes one string, error keeping code and message but not details, so answers
     * compare as text.
     */
    private fun result(answer: (String) -> Unit) = object : MethodChannel.Result {
        override fun success(result: Any?) = answer("success $result")
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) = answer("error $errorCode $errorMessage")
        override fun notImplemented() = answer("notImplemented")
    }

    @Test
    fun analyticsMessageRoutersReachTheirHandlers() {
        // Each key lists handler names in index order for its router, and all four routers share
        // api.
        val routers = mapOf<String, (Int) -> BasicMessageChannel.MessageHandler<Any?>>(
            "y u g" to { AnalyticsMessageRouter(api, it) }, "l d o" to { AnalyticsChannelRouter(api, it) },
            "i f r" to { AnalyticsCallRouter(api, it) }, "x a q" to { AnalyticsHandlerRouter(api, it) })
        routes(hostApi, routers)
    }

    @Test
    fun analyticsResultCallbacksReplyWithTheResult() {
        val callbacks = mapOf<String, (BasicMessageChannel.Reply<Any?>, Int) -> (Any?) -> Any?>(
            "p t b" to { r, i -> AnalyticsReplyInvoker(r, i) }, "s m k h" to { r, i -> AnalyticsResultReplier(r, i) }, "v n" to { r, i -> AnalyticsReplySender(r, i) })
        for ((names, make) in callbacks) names.split(' ').forEachIndexed { i, name ->
            var got: Any? = null
            // lateinit lets the reply lambda name its own callback. It is read only when the reply
            // fires, after assignment.
            lateinit var callback: (Any?) -> Any?
            callback = make({ got = reachedFrom(callback) to it }, i)
            // Each callback must return Unit and pass [v$i] on from the companion member named at
            // i; for example, index 3 of AnalyticsResultReplier reaches h.
            assertSame(Unit, callback.invoke(o3.i<Any>("v$i")))
            assertEquals("$hostApi.$name" to listOf("v$i"), got)
        }
    }

    @Test
    fun analyticsTaskListenersHandTheTaskToThePlugin() {
        val listeners = mapOf<String, ((Any?) -> Any?, Int) -> tasks.OnCompleteListener<*>>(
            "q f n s" to { c, i -> AnalyticsTaskListener(analytics, c, i) }, "l o" to { c, i -> AnalyticsCompletionListener(analytics, c, i) },
            "c h k" to { c, i -> AnalyticsTaskListenerOrSentMarker(i, analytics, c) })
        for ((names, make) in listeners) names.split(' ').forEachIndexed { i, name ->
            var got: Any? = null
            lateinit var listener: tasks.OnCompleteListener<Any?>
            @Suppress("UNCHECKED_CAST")
            listener = make({ got = reachedFrom(listener) to (it as o3.i<*>).value; null }, i) as tasks.OnCompleteListener<Any?>
            // The plugin member named at i must receive v$i read from the completed task, e.g. q
            // for index 0 of AnalyticsTaskListener.
            listener.onComplete(done("v$i"))
            assertEquals("FlutterFirebaseAnalyticsPlugin.$name" to "v$i", got)
        }
        val sent = ArrayList<Any?>()
        // This constructor takes a list instead. execute returns null after handing e1 and e2, in
        // order, to the given lambda.
        assertEquals(null, AnalyticsTaskListenerOrSentMarker(0, X.l { events -> sent.addAll(events as Iterable<Any?>) }, listOf("e1", "e2")).execute())
        assertEquals(listOf("e1", "e2"), sent)
    }

    @Test
    fun analyticsRunnablesCompleteTheirTask() {
        val map = mapOf("k" to 1)
        // Argument order chooses the path: map before plugin reaches a, plugin before map reaches
        // m, and both complete with null.
        assertEquals("FlutterFirebaseAnalyticsPlugin.a" to null, ran { AnalyticsMapCallRunner(map, analytics, it) })
        assertEquals("FlutterFirebaseAnalyticsPlugin.m" to null, ran { AnalyticsMapCallRunner(analytics, map, it) })
        // Index 0 reaches the analytics plugin and index 1 the crashlytics plugin. Only first is
        // checked here, so the completed value is not asserted.
        assertEquals("FlutterFirebaseAnalyticsPlugin.g", ran { AnalyticsOrCrashlyticsRunner(0, it) }.first)
        assertEquals("FlutterFirebaseCrashlyticsPlugin.j", ran { AnalyticsOrCrashlyticsRunner(1, it) }.first)
        assertEquals("FlutterFirebaseAnalyticsPlugin.v", ran { AnalyticsPluginCallRunner(it, analytics, 0) }.first)
        assertEquals("FlutterFirebaseAnalyticsPlugin.r", ran { AnalyticsPluginCallRunner(it, analytics, 1) }.first)
        assertEquals("FlutterFirebaseAnalyticsPlugin.t", ran { AnalyticsRegistryOrMessagingRunner(0, it) }.first)
        assertEquals("FlutterFirebasePluginRegistry.a", ran { AnalyticsRegistryOrMessagingRunner(1, it) }.first)
        assertEquals("FlutterFirebaseMessagingPlugin.h", ran { AnalyticsRegistryOrMessagingRunner(2, it) }.first)
    }

    @Test
    fun coreRunnablesReachThePluginRegistryAndWebView() {
        val core = FlutterFirebaseCorePlugin()
        // Index 0 uses the core plugin, options, app name and completion. Index 1 leaves those
        // slots null and takes a WebViewClientImpl and an SslErrorHandler.
        assertEquals("FlutterFirebaseCorePlugin.e",
            ran { AppOptionsOrSslErrorRunner(core, GeneratedAndroidFirebaseCore.CoreFirebaseOptions(), "app", it, 0) }.first)
        var cancelled: String? = null
        lateinit var ssl: Runnable
        val handler = object : SslErrorHandler() {
            // cancel records the member that ssl called on the way to it. ssl is lateinit because
            // the handler must exist before ssl is built.
            override fun cancel() { cancelled = reachedFrom(ssl) }
        }
        ssl = AppOptionsOrSslErrorRunner(WebViewClientProxyApi.WebViewClientImpl(), null, handler, null, 1)
        ssl.run()
        assertEquals("WebViewClientProxyApi\$WebViewClientImpl.f", cancelled)
        assertEquals("FlutterFirebaseCorePlugin.f", ran { CorePluginStepRunner(core, it, 0) }.first)
        assertEquals("FlutterFirebaseCorePlugin.d", ran { CorePluginStepRunner(core, it, 1) }.first)
        assertEquals("FlutterFirebasePluginRegistry.b", ran { RegistryStepRunner(i1.e_2(), it, 0) }.first)
        assertEquals("FlutterFirebaseMessagingPlugin.k", ran { RegistryStepRunner(i1.e_2(), it, 1) }.first)
    }

    @Test
    fun crashlyticsRepliesAndRunnables() {
        val answers = ArrayList<String>()
        val reply = CrashlyticsResultListener(result { answers += it })
        reply.onComplete(done("ok"))
        reply.a(u.b_2("code", "message"))
        assertEquals(listOf("success ok", "error code message"), answers)
        val map = mapOf("k" to 1)
        // The same map serves both indexes, and index 1 reaches the messaging plugin instead.
        assertEquals("FlutterFirebaseCrashlyticsPlugin.g", ran { ArgumentsStepRunner(map, it, 0) }.first)
        assertEquals("FlutterFirebaseMessagingPlugin.m", ran { ArgumentsStepRunner(map, it, 1) }.first)
        assertEquals("FlutterFirebaseCrashlyticsPlugin.l", ran { CrashlyticsTaskStepRunner(0, it) }.first)
        assertEquals("FlutterFirebaseCrashlyticsPlugin.m", ran { CrashlyticsTaskStepRunner(1, it) }.first)
    }

    @Test
    fun messagingCallbacksAndRunnables() {
        val latch = CountDownLatch(1)
        // Index 0 takes a CountDownLatch in place of a map and a completion.
        BackgroundIntentOrArgumentsRunner(0, null, latch).run()
        // A count of zero right after run shows the count-down happened before run returned.
        assertEquals(0L, latch.count)
        val map = hashMapOf<String, Any?>("k" to 1)
        assertEquals("FlutterFirebaseMessagingPlugin.c", ran { BackgroundIntentOrArgumentsRunner(1, map, it) }.first)
        assertEquals("FlutterFirebaseMessagingPlugin.e", ran { MessagingArgumentsStepRunner(map, it, 0) }.first)
        assertEquals("FlutterFirebaseMessagingPlugin.a", ran { MessagingArgumentsStepRunner(map, it, 1) }.first)
        val plugin = FlutterFirebaseMessagingPlugin()
        // Both step runners share one plugin instance, and each index reaches a different member.
        assertEquals("FlutterFirebaseMessagingPlugin.d", ran { PluginStepRunner(plugin, it, 0) }.first)
        assertEquals("FlutterFirebaseMessagingPlugin.i", ran { PluginStepRunner(plugin, it, 1) }.first)
        assertEquals("FlutterFirebaseMessagingPlugin.b", ran { OtherPluginStepRunner(plugin, it, 0) }.first)
        assertEquals("FlutterFirebaseMessagingPlugin.j", ran { OtherPluginStepRunner(plugin, it, 1) }.first)
        var answer: String? = null
        // Given a plugin and a Result, the completed task's value is answered as success token.
        ResultOrPermissionListener(plugin, result { answer = it }).onComplete(done("token"))
        assertEquals("success token", answer)
        val permission = Completion()
        // Given a map and a Completion, onSuccess completes the task with that same map instance
        // rather than its argument 1.
        ResultOrPermissionListener(map, permission).onSuccess(1)
        assertSame(map, permission.task.result)
    }
}
