/*
 * MultiTaskRunnable works like DispatchRunnable, but with five untyped slots and a type selector
 * that picks a branch in run. Each branch casts the slots back to the types it needs. Types 0, 1
 * and 2 have explicit branches; any other type reaches the HTTP auth branch. The secondary
 * constructor sets type 3 and places its arguments where that branch reads them back.
 */
package app.task

import android.content.Context
import android.os.Handler
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import com.google.common.util.concurrent.ListenableFuture
import io.flutter.embedding.engine.loader.FlutterLoader
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref
import tuples.KeyValuePair
import maps.MapUtils
import futures.ChainedFuture
import futures.ChainedFutureTask
import futures.FutureCompleter
import futures.FutureState
import connection.EventDispatcher as PusherChannel

/**
 * Runs one of several deferred actions; [type] selects the action and how the
 * other slots are used by it.
 */
class MultiTaskRunnable(
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val extra2: Any?,
    @JvmField val result: Any?,
    @JvmField val semaphore: Any?,
    @JvmField val type: Int
) : Runnable {

    /**
     * Host and realm go into extra and extra2, the WebView into result and the HttpAuthHandler
     * into semaphore, despite what those field names suggest.
     */
    constructor(
        source: WebViewClientProxyApi.WebViewClientCompatImpl?,
        listener: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) : this(
        source = source,
        extra = host,
        extra2 = realm,
        result = listener,
        semaphore = handler,
        type = 3
    )

    override fun run() {
        when (this.type) {
            // Type 0 sends "onAuthorizer" with the channel name and socket id. The ObjectRef and
            // Semaphore held by the caller go to the AuthorizerCallback, which handles the reply.
            0 -> {
                val channel = this.source as PusherChannel
                channel.methodChannel.invokeMethod(
                    "onAuthorizer",
                    MapUtils.mapOf(
                        KeyValuePair("channelName", this.extra as String?),
                        KeyValuePair("socketId", this.extra2 as String?)
                    ),
                    AuthorizerCallback(this.result as Ref.ObjectRef<Any?>, this.semaphore as Semaphore, channel)
                )
            }

            1 -> {
                // If the chained task has already finished, the completer is completed with the
                // future held in extra2.
                val chainedFuture: ChainedFuture = this.source as ChainedFutureTask
                if (chainedFuture.isDone()) {
                    (this.extra as FutureCompleter).complete(this.extra2 as ListenableFuture<*>)
                } else if ((this.result as ListenableFuture<*>).isCancelled()) {
                    val runState = this.semaphore as FutureState.Runner
                    if (runState.compareAndSet(FutureState.RunState.NOT_RUN, FutureState.RunState.CANCELLED)) {
                        chainedFuture.cancel(false)
                    }
                }
            }

            // Type 2 only forwards its five slots to FlutterLoader.a.
            2 -> FlutterLoader.a(
                this.source as FlutterLoader?,
                this.extra as Context?,
                this.extra2 as Array<String>?,
                this.result as Handler?,
                this.semaphore as Runnable?
            )

            else -> WebViewClientProxyApi.WebViewClientCompatImpl.b(
                this.source as WebViewClientProxyApi.WebViewClientCompatImpl?,
                this.result as WebView?,
                this.semaphore as HttpAuthHandler?,
                this.extra as String?,
                this.extra2 as String?
            )
        }
    }

}
