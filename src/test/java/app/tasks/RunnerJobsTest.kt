/*
 * Exercises TaskRunner, DispatchRunnable and MultiTaskRunnable kinds against plain objects, with
 * no Android runtime. A DartExecutor links host and Dart: dartSide is the Dart end, where the
 * pusher handler queues each call in toDart and listen decodes event-channel messages into got.
 * Each test runs some kinds, then compares got or toDart with the exact expected sequence, so
 * order and dropped messages are checked as well as values.
 */
package app.tasks

import app.channels.*
import app.stream.*
import app.task.*
import audioevents.*
import audioplayer.*
import barcodescanner.*
import com.google.common.util.concurrent.*
import com.google.firebase.messaging.*
import components.*
import config.*
import connection.*
import connection.ConnectionState.*
import connectionevent.*
import crashreporting.*
import delivery.*
import events.*
import executors.*
import futures.*
import inject.*
import io.flutter.embedding.engine.dart.*
import io.flutter.plugin.common.*
import io.flutter.plugins.firebase.crashlytics.FlutterError
import java.util.concurrent.*
import java.util.function.Consumer
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import pdf.*
import printing.*
import pusher.*
import pusher.server.*
import runtime.*
import scheduling.*
import serialization.*
import streams.*
import tasks.Completion
import threading.*

class RunnerJobsTest {
    private val dart = DartExecutor()
    private val got = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        // DoubleArray lacks value equality, so it is stored as a list; errors are kept as code and
        // message.
        override fun success(r: Any?) { got.add(if (r is DoubleArray) r.toList() else r) }
        override fun error(code: String, message: String?, details: Any?) { got += "$code $message" }
        override fun notImplemented() {}
    }

    private val toDart = LinkedBlockingQueue<String>()
    private val dispatcher = EventDispatcher(MethodChannel(dart, "pusher"))
    init {
        MethodChannel(dart.dartSide, "pusher").setMethodCallHandler { c, r ->
            toDart += "${c.method} ${c.arguments}"
            // Authorizing channel private-x fails with DENIED so the error path can be followed;
            // every other call answers auth.
            if ("private-x" in "${c.arguments}") r.error("DENIED", "no", null) else r.success("auth")
        }
    }

    // The Dart-side decoder is installed before listen is sent, so events emitted as soon as the
    // host stream starts are not missed.
    private fun listen(name: String) {
        dart.dartSide.setMessageHandler(name) { m, _ -> got += StandardMessageCodec.INSTANCE.decodeMessage(m) }
        MethodChannel(dart.dartSide, name).invokeMethod("listen", null)
    }

    @Test
    fun forcedUpload() {
        val latch = CountDownLatch(2)
        val holder = TransportHolder(TransportImpl<String>(TransportContext("cct")))
        // Before TransportRuntime is initialized the run still counts the latch down; afterwards
        // it also sends at HIGHEST priority.
        tr(0, holder, latch)
        TransportRuntime.initialize { context, _ -> got += context.priority }
        tr(0, holder, latch)
        assertEquals(listOf(0L, Priority.HIGHEST), listOf(latch.count) + got)
    }

    @Test
    fun replies() {
        tr(1, MethodChannelHost(result), "done")
        tr(26, result, IllegalStateException("bad"))
        val session = BarcodeSession().apply { this.result = this@RunnerJobsTest.result }
        // Only the first error reaches result; the second, again, adds nothing to got.
        tr(23, session, "busy")
        tr(23, session, "again")
        val scanner = ScannerHolder()
        EventChannel(dart, "scan").setStreamHandler(scanner)
        listen("scan")
        tr(22, scanner, "barcode")
        fun pdf(vararg w: Int) = PdfHolder(object : PdfHolder.Renderer {
            override val pageCount = 2
            override fun openPage(index: Int) = object : PdfHolder.Page {
                // Reading the width of a page index beyond w throws damaged.
                override val width get() = w.getOrElse(index) { error("damaged") }
                override val height = 0
                override fun close() {}
            }
        })
        tr(7, pdf(300, 500), result)
        // Two good pages give both widths as doubles; a failing second page turns the whole call
        // into PAGE_WIDTH_ERROR.
        tr(7, pdf(300), result)
        assertEquals(listOf("done", "error bad", "MOBILE_SCANNER_BARCODE_ERROR busy", listOf("barcode"),
            listOf(300.0, 500.0), "PAGE_WIDTH_ERROR damaged"), got)
    }

    @Test
    fun audio() {
        val player = AudioPlayerState(AudioEventChannel(EventChannel(dart, "audio")))
        val global = GlobalEventsHolder(AudioEventChannel(EventChannel(dart, "global")))
        // This is sent before anyone listens on global, so it never reaches got.
        DispatchRunnable(global, "a", "E", 2).run()
        listen("audio")
        listen("global")
        // Kind 11 sends the text as an audio.onLog event on the player's channel.
        tr(11, player, "buf")
        global.players["p1"] = player
        // Kind 1 disposes p1: it leaves global.players and its stream ends, which Dart receives as
        // a null message, and later player events are dropped.
        DispatchRunnable(player, "p1", global, 1).run()
        tr(11, player, "gone")
        DispatchRunnable(global, "b", "E", 2).run()
        // Kind 2 on global arrives decoded as the list E, b, null.
        assertEquals(listOf(listOf(mapOf("event" to "audio.onLog", "value" to "buf")), null, listOf("E", "b", null)), got)
        assertTrue(global.players.isEmpty())
    }

    @Test
    fun deferredAndCompletions() {
        assertEquals("tok", Completion().also { tr(20, r_2(object : FirebaseMessaging() { override fun a() = "tok" }), it) }.task.result)
        assertTrue(Completion().also { tr(24, mapOf("k" to 1), it) }.task.isSuccessful)
        val pending = Completion()
        val holder = DeferredHolder(pending)
        val value = Deferred { 5 }
        tr(27, holder, value)
        assertSame(value, pending.task.result)
        // A holder accepts one value only; the second is refused with IllegalStateException and
        // state keeps the first.
        assertThrows(IllegalStateException::class.java) { tr(27, holder, Deferred { 6 }) }
        assertSame(value, holder.state)
    }

    @Test
    fun futures() {
        val future = SettableFuture.create<Any?>()
        // Kind 12 runs the runnable on the holder's executor and fails future with the runnable's
        // exception as the cause.
        DispatchRunnable(ExecutorHolder(), Runnable { error("x") }, FutureHolder(future), 12).run()
        assertEquals("x", assertThrows(ExecutionException::class.java) { future.get(5, TimeUnit.SECONDS) }.cause!!.message)
        val out = SettableFuture.create<Any?>()
        // The completer receives 7 from the input future, not the 1 the finished task produced.
        MultiTaskRunnable(ChainedFutureTask { 1 }.apply { run() }, FutureCompleter(out), Futures.immediateFuture(7), null, null, 1).run()
        assertEquals(7, out.get())
        val cancelled = Futures.immediateCancelledFuture<Any?>()
        val states = FutureState.RunState.values().map { FutureState.Runner().apply { set(it) } }
        // With a cancelled input, only the first RunState value cancels its task.
        val tasks = states.map { ChainedFutureTask { 2 }.apply { MultiTaskRunnable(this, null, null, cancelled, it, 1).run() } }
        assertEquals(listOf(true, false, false), tasks.map { it.isCancelled })
    }

    @Test
    fun streamManager() {
        val told = mutableListOf<StreamSession>()
        val manager = StreamManager { told += it }
        val old = StreamSession {}.also { manager.activeSessions += it }
        val owner = PusherConnection("ws://localhost:1", 1, dispatcher)
        val (kept, dropped) = listOf("kept", "dropped").map { id ->
            StreamSession {}.apply { state = StreamState {}.also { it.owner = owner; it.id = id }; manager.pendingSessions += this; manager.sessionsById[id] = this }
        }
        tr(10, manager, kept)
        // With the dispatcher inactive, dropped is still made active but its id is removed from
        // sessionsById.
        dispatcher.active = false
        tr(10, manager, dropped)
        // told first hears kept, old and dropped in that order, then further calls only for old
        // and kept.
        assertEquals(listOf(kept, old, dropped), told.take(3))
        assertEquals(listOf(setOf(old, kept), setOf(old, kept, dropped), setOf(), setOf("kept")),
            listOf(told.drop(3).toSet(), manager.activeSessions, manager.pendingSessions, manager.sessionsById.keys))
    }

    @Test
    fun flutterError() {
        val none = object : ConfigManager.Listener {
            override fun onConfigLoaded(k: String, v: Map<String, String>, i: Boolean) {}
            override fun onUserId(k: String, id: String?) {}
        }
        val reporter = CrashReporter(ConfigManager("k", none, Scheduler(Runnable::run)))
        val report = CrashReport().also { reporter.crashReport = it }
        val record = { m: String -> DispatchRunnable(Callback(reporter), FlutterError(m)).run() }
        record("n")
        reporter.sessionId = "s1"
        record("r")
        reporter.session = CrashReporter.CrashHandler().apply { active.set(true) }
        record("x")
        // Only r is recorded: n came before any session id was set, and x came while the crash
        // handler was active.
        assertEquals(listOf("r"), report.entries.map { it.error.message })
    }

    @Test
    fun eventsIn() {
        val conn = PusherConnection("ws://localhost:1", 60000, dispatcher)
        conn.executors.listenerExecutor = MoreExecutors.newDirectExecutorService()
        conn.eventHandler = Consumer { got += it.eventName() }
        for (id in listOf("1.2", "9.9")) {
            // Each connection_established stores the new socket id and resets reconnectAttempts
            // from 2 to 0, even when already connected, but only the first sends a state change to
            // Dart.
            conn.reconnectAttempts = 2
            tr(5, conn, """{"event":"pusher:connection_established","data":"{\"socket_id\":\"$id\"}"}""")
            assertEquals(id to 0, conn.socketId to conn.reconnectAttempts)
        }
        // Here data is an object rather than a JSON string, and its message and code are forwarded
        // to Dart as onError.
        tr(5, conn, """{"event":"pusher:error","data":{"message":"quota","code":4004}}""")
        tr(5, conn, """{"event":"sale","channel":"news","data":"{}"}""")
        assertEquals("pusher:connection_established pusher:connection_established pusher:error sale", got.joinToString(" "))
        assertEquals(listOf("onConnectionStateChange {currentState=CONNECTED, previousState=DISCONNECTED}", "onError {message=quota, code=4004, error=null}"), toDart.toList())
    }

    @Test
    fun unsubscribe() = PusherServer().let { server -> try {
        val frames = LinkedBlockingQueue<String>()
        val conn = PusherConnection(server.open(), 60000, dispatcher) { frames += it }.apply { connect() }
        // poll returns null after 5 seconds, and the !! then fails the test instead of letting it
        // hang.
        while ("=CONNECTED" !in toDart.poll(5, TimeUnit.SECONDS)!!) {}
        val news = ChannelHolder("news", null)
        val handler = SubscriptionHandler(conn).apply { subscribe(news) }
        // Waits for the subscription to succeed before unsubscribing, so kind 4 acts on a live
        // subscription.
        while ("succeeded" !in frames.poll(5, TimeUnit.SECONDS)!!) {}
        tr(4, handler, news)
        assertEquals(SubscriptionStatus.UNSUBSCRIBED, news.state)
    } finally { server.stop() } }

    @Test
    fun callsToDart() {
        tr(9, dispatcher, Event("sale", "news", "{}"))
        tr(6, dispatcher, ConnectionEvent(CONNECTING, CONNECTED))
        DispatchRunnable(dispatcher, "onCount", 2, 0).run()
        // Kind 3 passes the event's data on as a JSON string, here {"a":1}.
        tr(3, SubscriptionListener { toDart += it.data() }, SubscriptionEvent().apply { json = ChannelMessage().apply { data = mapOf("a" to 1) } })
        val reply = Ref.ObjectRef<Any?>()
        val semaphore = Semaphore(0)
        // Kind 0 asks Dart to authorize, stores the answer in reply and releases the semaphore;
        // the denied call must release it too, or tryAcquire(2) fails.
        MultiTaskRunnable(dispatcher, "private-a", "1.2", reply, semaphore, 0).run()
        MultiTaskRunnable(dispatcher, "private-x", "1.2", Ref.ObjectRef<Any?>(), semaphore, 0).run()
        assertTrue(semaphore.tryAcquire(2))
        assertEquals("auth", reply.element)
        assertEquals(listOf("onEvent {eventName=sale, channelName=news, data={}, userId=null}", "onConnectionStateChange {currentState=CONNECTED, previousState=CONNECTING}",
            "onCount 2", """{"a":1}""", "onAuthorizer {socketId=1.2, channelName=private-a}", "onAuthorizer {socketId=1.2, channelName=private-x}",
            "onError {message=no, code=DENIED, error=null}"), toDart.toList())
    }
}

/**
 * Runs one TaskRunner kind at once on the calling thread.
 */
internal fun tr(kind: Int, target: Any?, argument: Any?) = TaskRunner(kind, target, argument).run()
