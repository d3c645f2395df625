package app.compress

import app.background.ResultPoster
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// A method call waiting for its one reply, which reaches the result on the main looper.
class MethodCallRequest(val call: MethodCall, result: MethodChannel.Result) {
	private var result: ResultPoster? = ResultPoster(result)

	@Synchronized
	fun reply(value: Any?) {
		result?.success(value)
		result = null
	}
}
