/*
 * Runs a pusher connection against a local PusherServer and checks its jobs: sending frames,
 * subscribing, pinging, shutting executors, and forwarding events and queued calls to Dart. Dart's
 * side of the pusher channel records each call in toDart, and text the connection hands to its
 * callback lands in frames. next waits on either queue for a matching entry. Most steps run
 * directly as a DispatchTask, ActionTask or BackgroundTask, with an index choosing the job.
 */
package pusher

import app.background.ActionTask
import app.background.BackgroundTask
import app.channels.*
import app.compress.DispatchTask
import app.dispatch.CallbackDispatcher
import app.messages.Message
import connection.ConnectionState.*
import connection.EventDispatcher
import errorreporting.ErrorReporter
import events.Event
import events.EventListener
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue as Queue
import java.util.concurrent.TimeUnit.SECONDS
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import pusher.SubscriptionStatus.*
import pusher.server.PusherServer

class PusherJobsTest {
	private val server = PusherServer()
	private val url = server.open()
	private val dart = DartExecutor()
	private val toDart = Queue<String>()
	private val frames = Queue<String>()

	init {
		// Every call on Dart's side of the pusher channel is recorded as method and arguments and
		// answered with success(null).
		MethodChannel(dart.dartSide, "pusher").setMethodCallHandler { c, r -> toDart += "${c.method} ${c.arguments}"; r.success(null) }
	}

	private fun connection(interval: Long = 60000) =
		PusherConnection(url, interval, EventDispatcher(MethodChannel(dart, "pusher"))) { frames += it }

	// Waits for TaskRunner 5 to set CONNECTED, so that it cannot undo a later state.
	private fun connected(interval: Long = 60000) = connection(interval).apply {
		connect()
		next(toDart, "currentState=CONNECTED")
	}

	private fun next(q: Queue<String>, part: String): String {
		// Entries without part are dropped, so a later next can't match them. Five seconds with no
		// entry makes poll return null and !! throw NullPointerException.
		while (true) q.poll(5, SECONDS)!!.let { if (part in it) return it }
	}

	@After
	fun stop() = server.stop()

	@Test
	fun sendsTextFramesAndReportsFailures() {
		// The connection is never connected, so the send is reported to Dart as the DISCONNECTED
		// error.
		DispatchTask(2, connection(), "{}").run()
		next(toDart, "Cannot send a message while in DISCONNECTED state")
		val conn = connected()
		DispatchTask(2, conn, """{"event":"pusher:ping"}""").run()
		next(frames, "pusher:pong")
		DispatchTask(2, conn, null).run()
		next(toDart, "sending message [null]")
		BackgroundTask(3, conn, IOException("reset")).run()
		next(toDart, "An exception was thrown by the websocket")
	}

	@Test
	fun subscribesOrFailsWithoutAuthorizer() {
		val listener = object : ErrorReporter {
			override fun onEvent(event: Event) {}
			override fun onError(message: String?, e: Exception) { frames += message!! }
		}
		// Dispatched on a connection that never connected, this holder stays INITIAL.
		val waiting = ChannelHolder("news", listener)
		DispatchTask(1, SubscriptionHandler(connection()), waiting).run()
		val handler = SubscriptionHandler(connected())
		val news = ChannelHolder("news", listener)
		handler.subscribe(news)
		next(frames, "\"channel\":\"news\"")
		val secret = ChannelHolder("private-till", listener)
		// Put straight into channels so its removal on failure shows: with no Authorizer it ends
		// FAILED, leaving only news.
		handler.channels[secret.name] = secret
		DispatchTask(1, handler, secret).run()
		next(frames, "no Authorizer")
		assertEquals(listOf(INITIAL, SUBSCRIBE_SENT, FAILED), listOf(waiting.state, news.state, secret.state))
		assertEquals(setOf("news"), handler.channels.keys)
	}

	@Test
	fun pingsEveryIntervalKeepingOneFuture() {
		val fast = connected(interval = 100)
		next(frames, "pusher:pong")
		next(frames, "pusher:pong")
		fast.disconnect()
		val conn = connected()
		// Two runs of job 2: the second cancels the first future and leaves a new one pending.
		ActionTask(conn.pings, 2).run()
		val first = conn.pings.pingFuture!!
		ActionTask(conn.pings, 2).run()
		assertTrue(first.isCancelled)
		assertFalse(conn.pings.pingFuture!!.isDone)
	}

	@Test
	fun disconnectShutsBothExecutorsOnce() {
		val conn = connected()
		// dispatch leaves both executors non-null so they can be captured before disconnect.
		conn.executors.dispatch {}
		val listener = conn.executors.listenerExecutor!!
		val publisher = conn.executors.publisherExecutor!!
		conn.disconnect()
		next(toDart, "currentState=DISCONNECTED")
		assertTrue(listener.isShutdown && publisher.isShutdown)
		assertNull(conn.executors.listenerExecutor)
		// Job 1 run after disconnect leaves state DISCONNECTED and publisherExecutor null.
		ActionTask(conn, 1).run()
		assertNull(conn.executors.publisherExecutor)
		assertEquals(DISCONNECTED, conn.state)
	}

	@Test
	fun channelEventsReachTheirListenersAndADropIsSeen() {
		val conn = connection()
		val handler = SubscriptionHandler(conn)
		val got = Queue<String>()
		// Both channels subscribe before connect, and their subscription_succeeded events may come
		// in either order, hence the sort.
		for (name in listOf("news", "till")) handler.subscribe(ChannelHolder(name, EventListener { got += "$name: ${it.channelName} ${it.eventName} ${it.data}" }))
		conn.connect()
		val subscribed = listOf("news: news pusher_internal:subscription_succeeded {}", "till: till pusher_internal:subscription_succeeded {}")
		assertEquals(subscribed, List(2) { got.poll(5, SECONDS)!! }.sorted())
		server.trigger("till", "sale", JSONObject().put("order", 5531))
		server.trigger("news", "void", "{}")
		assertEquals(listOf("till: till sale {\"order\":5531}", "news: news void {}"), List(2) { got.poll(5, SECONDS) })
		// Stopping the server ends the connection, which must report DISCONNECTED and cancel the
		// ping future.
		server.stop()
		next(toDart, "currentState=DISCONNECTED")
		assertTrue(conn.pings.pingFuture!!.isCancelled)
	}

	@Test
	fun eventsAndQueuedCallsReachDart() {
		DispatchTask(4, EventDispatcher(MethodChannel(dart, "pusher")), Event("sale", "news", "{}")).run()
		next(toDart, "eventName=sale")
		// lateinit because the Dart handler refers to calls before it is built.
		lateinit var calls: CallbackDispatcher
		MethodChannel(dart.dartSide, "queue").setMethodCallHandler { c, r ->
			// Queued while "first" is delivered, "third" reaches Dart after it.
			if (c.method == "first") calls.processEventQueue(Message("third", null), Unit)
			toDart += c.method
			r.success(null)
		}
		calls = CallbackDispatcher(MethodChannel(dart, "queue"))
		DispatchTask(3, calls, Message("first", null)).run()
		calls.processEventQueue(Message("second", null), Unit)
		// poll has no timeout here, so all three names must already be in toDart when read.
		assertEquals(listOf("first", "third", "second"), listOf(toDart.poll(), toDart.poll(), toDart.poll()))
	}
}
