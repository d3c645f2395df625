/*
 * Drives background task objects by calling run() directly and checks what each one delivers:
 * events and method calls that reach the Dart side, session state, config listener writes, and how
 * completions and futures end. Messages sent on the shared executor reach handlers set on its
 * dartSide, so the helpers install a Dart-side recorder first and return its live list. Each test
 * builds its target, runs tasks synchronously in a set order, and compares the recorded entries
 * with that order.
 */
package app.background

import audioevents.AudioEventChannel
import audioplayer.AudioPlayerEngine
import audioplayer.AudioPlayerState
import audioplayer.GlobalEventsHolder
import audiosession.AudioSession
import barcodescanner.BarcodeSession
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.messaging.FirebaseMessaging
import config.ConfigManager
import connection.StreamSession
import connection.StreamState
import crashreporting.Callback
import crashreporting.CrashReporter
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import playerchannel.PlayerChannelHolder
import scheduling.ScheduledTaskHolder
import scheduling.Scheduler
import threading.FutureHolder

class BackgroundJobsTest {
	/**
	 * JUnit makes a new test instance for each test method, so handlers one test registers on this
	 * executor never reach another test.
	 */
	private val dart = DartExecutor()

	// What Dart receives: events of an event channel it listens to, or calls on a method channel.
	private fun events(name: String): MutableList<Any?> {
		val got = mutableListOf<Any?>()
		// The decoded message is treated as a list and only its first element is kept; a message
		// of another shape would throw ClassCastException inside this handler.
		dart.dartSide.setMessageHandler(name) { m, _ -> got += (StandardMessageCodec.INSTANCE.decodeMessage(m) as List<*>)[0] }
		// Sending listen from the Dart side starts the stream, and the returned list fills as
		// events arrive, so it must be taken before the tasks run.
		MethodChannel(dart.dartSide, name).invokeMethod("listen", null)
		return got
	}

	private fun calls(name: String): MutableList<String> {
		val got = mutableListOf<String>()
		// Every call is stored as its method name and arguments and answered with success(null),
		// so the platform side never gets an error back.
		MethodChannel(dart.dartSide, name).setMethodCallHandler { c, r -> got += "${c.method} ${c.arguments}"; r.success(null) }
		return got
	}

	@Test
	fun audioEventsReachDart() {
		val player = AudioPlayerState(AudioEventChannel(EventChannel(dart, "audio")))
		val got = events("audio")
		player.engine = object : AudioPlayerEngine {
			override val position = 1234
			override val duration = null
		}
		// Before prepared is set, this run reports position 0 even though the engine returns 1234;
		// the second run, after prepared, sends 1234.
		DispatchTask2(player, 3).run()
		player.prepared = true
		DispatchTask2(player, 3).run()
		// The task built with 5 sends the string as an onLog event through the same channel the
		// player uses.
		DispatchTask(5, GlobalEventsHolder(player.eventChannel), "hi").run()
		assertEquals(
			listOf(
				mapOf("event" to "audio.onSeekComplete"), mapOf("event" to "audio.onCurrentPosition", "value" to 0),
				mapOf("event" to "audio.onSeekComplete"), mapOf("event" to "audio.onCurrentPosition", "value" to 1234),
				mapOf("event" to "audio.onLog", "value" to "hi")
			), got
		)
	}

	@Test
	fun playerStateAndSession() {
		val state = calls("player")
		// A single didUpdateState call with argument 2 reaches the Dart side.
		DispatchTask2(PlayerChannelHolder(MethodChannel(dart, "player")), 15).run()
		assertEquals(listOf("didUpdateState 2"), state)
		val session = AudioSession().apply { active = true }
		// Running the task built with 12 turns an active session inactive.
		DispatchTask2(session, 12).run()
		assertFalse(session.active)
	}

	@Test
	fun streamSessionFinishesInOrder() {
		val order = mutableListOf<String>()
		lateinit var session: StreamSession
		// The lambda reads session only when called, so the lateinit is set by then; each entry
		// records whether state was already assigned at that moment.
		session = StreamSession { order += "finish ${session.state != null}" }
		DispatchTask(3, session, StreamState { order += "start ${session.state != null}" }).run()
		// Start runs before state is assigned and finish after it, which fixes the order the
		// session keeps.
		assertEquals(listOf("start false", "finish true"), order)
	}

	@Test
	fun barcodeResultOnceThenDropped() {
		val got = mutableListOf<Any?>()
		val session = BarcodeSession()
		session.result = object : MethodChannel.Result {
			override fun success(result: Any?) { got += result }
			override fun error(code: String, message: String?, details: Any?) {}
			override fun notImplemented() {}
		}
		DispatchTask(16, session, listOf("a")).run()
		// The second run delivers nothing, so only the first list reaches the result, wrapped in a
		// map with name and data.
		DispatchTask(16, session, listOf("b")).run()
		assertEquals(listOf(mapOf("name" to "barcode", "data" to listOf("a"))), got)
	}

	@Test
	fun userIdAndKeysAreWrittenOncePerChange() {
		val written = mutableListOf<String>()
		val queued = mutableListOf<Runnable>()
		val manager = ConfigManager("s1", object : ConfigManager.Listener {
			override fun onConfigLoaded(configKey: String, values: Map<String, String>, internal: Boolean) { written += "$configKey $values $internal" }
			override fun onUserId(configKey: String, userId: String?) { written += "$configKey ${userId?.length}" }
		}, Scheduler { queued += it })
		val reporter = CrashReporter(manager)
		// The id is 1100 characters, and the listener records only its length; the expected 1024
		// shows the id is cut to that size.
		val id = "u".repeat(1100)
		DispatchTask(23, Callback(reporter), id).run()
		// This id differs only after character 1024, so once cut it equals the first and queues no
		// new write.
		DispatchTask(23, Callback(reporter), id + "x").run()
		DispatchTask(22, reporter, "flag").run()
		DispatchTask(22, reporter, "flag").run()
		// One queued write for the user id and one for the key, since each repeated value adds
		// nothing.
		assertEquals(2, queued.size)
		queued.forEach { it.run() }
		DispatchTask2(manager.customKeys, 17).run()
		RunnableTask(manager, 19).run()
		assertEquals(listOf("s1 1024", "s1 {flag=false} false"), written)
	}

	@Test
	fun scheduledWorkCompletesItsTask() {
		// Scheduler(Runnable::run) runs work on the calling thread, so the completion is settled
		// by the time run() returns.
		val ok = ScheduledTaskHolder(Scheduler(Runnable::run), Callable { 42 })
		val bad = ScheduledTaskHolder(Scheduler(Runnable::run), Callable { throw IOException("x") })
		DispatchTask2(ok, 2).run()
		DispatchTask2(bad, 2).run()
		assertEquals(42, ok.completion.task.result)
		assertEquals("x", bad.completion.task.exception?.message)
	}

	@Test
	fun futureGetsValueOrException() {
		val ok = FutureHolder(SettableFuture.create())
		val bad = FutureHolder(SettableFuture.create())
		DispatchTask(21, Callable { 7 }, ok).run()
		DispatchTask(21, Callable { throw IOException("x") }, bad).run()
		assertEquals(7, ok.owner.get())
		// A failing callable makes get() throw ExecutionException, and its cause holds the
		// original IOException message.
		assertEquals("x", try { bad.owner.get(); null } catch (e: ExecutionException) { e.cause?.message })
	}

	@Test
	fun tokenTaskFails() {
		val bad = tasks.Completion()
		DispatchTask(14, FirebaseMessaging(), bad).run()
		// With a FirebaseMessaging from the no-arg constructor, the completion ends with a
		// NullPointerException.
		assertTrue(bad.task.exception is NullPointerException)
	}

	@Test
	fun pluginStepsCompleteTheirTasks() {
		val crash = tasks.Completion()
		val messaging = tasks.Completion()
		DispatchTask(19, FlutterFirebaseCrashlyticsPlugin(), crash).run()
		DispatchTask2(messaging, 13).run()
		// Both steps leave their completions successful.
		assertEquals(listOf(true, true), listOf(crash.task.isSuccessful, messaging.task.isSuccessful))
	}
}
