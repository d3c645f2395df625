package app.tasks

import app.channels.ChannelHolder
import app.channels.SubscriptionHandler
import app.task.DispatchRunnable
import app.task.MultiTaskRunnable
import connection.ConnectionState.*
import connection.EventDispatcher
import connectionevent.ConnectionEvent
import events.Event
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit.SECONDS
import java.util.function.Consumer
import kotlin.jvm.internal.v_2
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import pusher.PusherConnection
import pusher.SubscriptionStatus
import pusher.server.PusherServer

class PusherRunnerTest {
    private val server = PusherServer()
    private val dart = DartExecutor()
    private val toDart = LinkedBlockingQueue<String>()
    private val frames = LinkedBlockingQueue<String>()
    private val dispatcher = EventDispatcher(MethodChannel(dart, "pusher"))
    private var answer: (MethodChannel.Result) -> Unit = { it.success(null) }

    init {
        MethodChannel(dart.dartSide, "pusher").setMethodCallHandler { c, r -> toDart += "${c.method} ${c.arguments}"; answer(r) }
    }

    private fun next(q: LinkedBlockingQueue<String>, part: String): String {
        while (true) q.poll(5, SECONDS)!!.let { if (it.contains(part)) return it }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun receivedEventsSetConnectionReportErrorsAndAreForwarded() {
        val conn = PusherConnection(server.open(), 60000, dispatcher) { frames += it }
        val events = LinkedBlockingQueue<String>()
        conn.eventHandler = Consumer { events += it.eventName() }
        conn.reconnectAttempts = 3
        conn.connect()
        assertEquals("pusher:connection_established", events.poll(5, SECONDS))
        next(toDart, "currentState=CONNECTED")
        assertTrue(conn.socketId!!.endsWith(".1"))
        assertEquals(CONNECTED, conn.state)
        assertEquals(0, conn.reconnectAttempts)
        // Already connected: the socket id is stored again but no state change is sent.
        conn.reconnectAttempts = 2
        TaskRunner(5, conn, """{"event":"pusher:connection_established","data":"{\"socket_id\":\"9.9\"}"}""").run()
        assertEquals("9.9", conn.socketId)
        assertEquals(0, conn.reconnectAttempts)
        TaskRunner(5, conn, """{"event":"pusher:error","data":{"message":"Over quota","code":4004}}""").run()
        assertEquals("onError {message=Over quota, code=4004, error=null}", next(toDart, "onError"))
        TaskRunner(5, conn, """{"event":"sale","channel":"news","data":"{}"}""").run()
        assertEquals(listOf("pusher:connection_established", "pusher:error", "sale"), listOf(events.poll(5, SECONDS), events.poll(5, SECONDS), events.poll(5, SECONDS)))
        assertFalse(toDart.any { it.contains("onConnectionStateChange") })
    }

    @Test
    fun unsubscribeSendsItsFrameAndMarksTheChannel() {
        val conn = PusherConnection(server.open(), 60000, dispatcher) { frames += it }
        conn.connect()
        next(toDart, "currentState=CONNECTED")
        val handler = SubscriptionHandler(conn)
        val news = ChannelHolder("news", null)
        handler.subscribe(news)
        next(frames, "subscription_succeeded")
        TaskRunner(4, handler, news).run()
        assertEquals(SubscriptionStatus.UNSUBSCRIBED, news.state)
        conn.executors.queue(app.compress.DispatchTask(2, conn, """{"event":"pusher:ping"}"""))
        // The server takes the unsubscribe frame as valid JSON: the next answer is the pong.
        assertTrue(frames.poll(5, SECONDS)!!.contains("pusher:pong"))
    }

    @Test
    fun eventsAndAuthorizerCallsReachDart() {
        TaskRunner(9, dispatcher, Event("sale", "news", "{}")).run()
        assertTrue(next(toDart, "onEvent").contains("eventName=sale"))
        TaskRunner(6, dispatcher, ConnectionEvent(CONNECTING, CONNECTED)).run()
        assertEquals("onConnectionStateChange {currentState=CONNECTED, previousState=CONNECTING}", toDart.poll())
        val heard = ArrayList<String?>()
        TaskRunner(3, pusher.SubscriptionListener { heard += it.data() }, pusher.SubscriptionEvent().apply {
            json = serialization.ChannelMessage().apply { data = mapOf("a" to 1.0) }
        }).run()
        assertEquals(listOf("""{"a":1.0}"""), heard)
        DispatchRunnable(dispatcher, "onSubscriptionCount", mapOf("count" to 2), 0).run()
        assertEquals("onSubscriptionCount {count=2}", toDart.poll())
        val result = v_2<Any?>()
        val semaphore = Semaphore(0)
        answer = { it.success("auth-token") }
        MultiTaskRunnable(dispatcher, "private-till", "1.2", result, semaphore, 0).run()
        assertEquals("onAuthorizer {socketId=1.2, channelName=private-till}", toDart.poll())
        assertTrue(semaphore.tryAcquire())
        assertEquals("auth-token", result.l)
        answer = { it.error("DENIED", "no", null) }
        MultiTaskRunnable(dispatcher, "private-x", "1.2", v_2<Any?>(), semaphore, 0).run()
        assertTrue(semaphore.tryAcquire())
        assertEquals("onError {message=no, code=DENIED, error=null}", next(toDart, "onError"))
    }
}
