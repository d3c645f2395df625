/*
 * Adapts one holder's method into a function value that takes a call and its result.
 */
package events

import audioplayer.GlobalEventsHolder
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** A reference to GlobalEventsHolder.methodHandler bound to one holder, as the compiler describes it. */
class MethodReference(arity: Int, private val receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    (MethodCall, MethodChannel.Result) -> Unit {
    /**
     * receiver is cast on each call, so a receiver of another type fails with ClassCastException
     * at the first invoke.
     */
    override fun invoke(call: MethodCall, result: MethodChannel.Result) = (receiver as GlobalEventsHolder).methodHandler(call, result)
}
