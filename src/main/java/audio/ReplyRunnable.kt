/*
 * Sends a value to a method channel result when run.
 */
package audio

import io.flutter.plugin.common.MethodChannel

/** Answers [result] with [value] when run; kind 3 is a success reply. */
class ReplyRunnable(private val result: MethodChannel.Result, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 3 sends nothing.
        if (kind == 3) result.success(value)
    }
}
