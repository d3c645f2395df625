/*
 * Bridges Dart's asynchronous authorizer reply back to a blocking caller. Each of the three
 * outcomes releases the semaphore once, so the thread that acquires it wakes whatever Dart
 * answers.
 */
package app.task

import connection.EventDispatcher as PusherChannel
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref

/**
 * Takes Dart's answer to "onAuthorizer": the reply goes into [result] (left null on an error,
 * which is reported on [channel], or when Dart has no handler) and then [semaphore] is released
 * for the thread waiting on it.
 */
class AuthorizerCallback(
    private val result: Ref.ObjectRef<Any?>,
    private val semaphore: Semaphore,
    private val channel: PusherChannel,
) : MethodChannel.Result {
    override fun success(reply: Any?) {
        // The reply is stored before the release, so the woken thread reads it after acquiring.
        result.element = reply
        semaphore.release()
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        // onError takes the message before the code.
        channel.onError(errorMessage, errorCode, null)
        semaphore.release()
    }

    override fun notImplemented() {
        semaphore.release()
    }
}
