/*
 * Keeps the global event channel alongside a concurrent player map and a scope on the Default
 * dispatcher, whose SupervisorJob keeps one failing coroutine from cancelling the others.
 */
package audioplayer

import audioevents.AudioEventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// The audio events that belong to no one player.
class GlobalEventsHolder(val globalEvents: AudioEventChannel) {
	// The players by id.
	val players: MutableMap<String, AudioPlayerState> = java.util.concurrent.ConcurrentHashMap()

	// Where the global method calls run.
	val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

	// The global calls: a log line or an error for every listener.
	fun methodHandler(call: MethodCall, result: MethodChannel.Result) {
		// emitLog sends {"value": message, "event": "audio.onLog"}; emitError goes straight to the
		// sink's error and is skipped when nobody is listening.
		when (call.method) {
			"emitLog" -> globalEvents.send("audio.onLog", mapOf("value" to call.argument<String>("message")))
			"emitError" -> globalEvents.sink?.error(call.argument("code"), call.argument("message"), null)
			else -> return result.notImplemented()
		}
		// Both handled calls answer 1; unknown methods return after notImplemented, so every
		// result is answered once.
		result.success(1)
	}
}
