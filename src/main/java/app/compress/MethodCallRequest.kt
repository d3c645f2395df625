package app.compress

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// A method call waiting for its one reply, which reaches the result on the main looper.
class MethodCallRequest(val call: MethodCall, result: MethodChannel.Result) : PendingResult(result)
