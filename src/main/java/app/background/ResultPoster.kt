/*
 * Lets a MethodChannel.Result be answered from any thread: each call is posted as a task to the
 * main looper, and success reaches the delegate through DispatchTask kind 0.
 */
package app.background

import android.os.Handler
import android.os.Looper

// Forwards every result to the delegate on the main thread.
class ResultPoster(
	val delegate: io.flutter.plugin.common.MethodChannel.Result
) : io.flutter.plugin.common.MethodChannel.Result {

	val mainHandler: Handler = Handler(Looper.getMainLooper())

	override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
		mainHandler.post(ErrorTask(this, errorCode, errorMessage, errorDetails, 0))
	}

	override fun notImplemented() {
		mainHandler.post(NotImplementedTask(this, 0))
	}

	override fun success(result: Any?) {
		mainHandler.post(DispatchTask(0, this, result))
	}
}
