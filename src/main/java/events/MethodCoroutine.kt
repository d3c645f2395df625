/*
 * run is suspend but calls a plain handler, so the handler runs straight through on the calling
 * coroutine and cannot suspend.
 */
package events

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.Continuation

/** The coroutine body that hands one method call to its handler. */
class MethodCoroutine(
    private val handler: (MethodCall, MethodChannel.Result) -> Unit,
    private val call: MethodCall,
    private val result: MethodChannel.Result,
    completion: Continuation<*>?,
) {
    suspend fun run() = handler(call, result)
}
