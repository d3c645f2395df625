package app.tasks

import app.stream.MethodChannelHost
import app.task.DispatchRunnable
import app.task.MultiTaskRunnable
import audioevents.AudioEventChannel
import audioplayer.AudioPlayerState
import audioplayer.GlobalEventsHolder
import barcodescanner.BarcodeSession
import barcodescanner.ScannerHolder
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import components.DeferredHolder
import config.ConfigManager
import connection.EventDispatcher
import connection.StreamSession
import connection.StreamState
import crashreporting.Callback
import crashreporting.CrashReport
import crashreporting.CrashReporter
import delivery.Priority
import executors.ExecutorHolder
import futures.ChainedFutureTask
import futures.FutureCompleter
import futures.FutureState
import inject.Deferred
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.firebase.crashlytics.FlutterError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.*
import org.junit.Test
import pdf.PdfHolder
import printing.PrintCallback
import printing.PrintJobHolder
import pusher.PusherConnection
import runtime.TransportContext
import runtime.TransportImpl
import runtime.TransportRuntime
import scheduling.Scheduler
import streams.StreamManager
import tasks.Completion
import threading.FutureHolder

class RunnerJobsTest {
    private val dart = DartExecutor()
    private val got = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(r: Any?) { got += "ok $r" }
        override fun error(code: String, message: String?, details: Any?) { got += "$code $message" }
        override fun notImplemented() { got += "ni" }
    }

    private fun listen(name: String) {
        dart.dartSide.setMessageHandler(name) { m, _ -> got += StandardMessageCodec.INSTANCE.decodeMessage(m) }
        MethodChannel(dart.dartSide, name).invokeMethod("listen", null)
    }

    @Test
    fun forcedUploadCountsDownEvenWhenItFails() {
        val latch = CountDownLatch(2)
        val sent = mutableListOf<TransportContext>()
        val holder = TransportHolder(TransportImpl<String>(TransportContext("cct")))
        TaskRunner(0, holder, latch).run()
        assertEquals(1, latch.count)
        TransportRuntime.initialize { context, _ -> sent += context }
        TaskRunner(0, holder, latch).run()
        assertEquals(0, latch.count)
        assertEquals(listOf(TransportContext("cct", Priority.HIGHEST)), sent)
    }

    @Test
    fun repliesErrorsAndScannerEvents() {
        TaskRunner(1, MethodChannelHost(result), "done").run()
        TaskRunner(26, result, IllegalStateException("bad")).run()
        val session = BarcodeSession().apply { this.result = this@RunnerJobsTest.result }
        TaskRunner(23, session, "no camera").run()
        TaskRunner(23, session, "again").run()
        val scanner = ScannerHolder()
        TaskRunner(22, scanner, "dropped").run()
        EventChannel(dart, "scan").setStreamHandler(scanner)
        listen("scan")
        TaskRunner(22, scanner, mapOf("name" to "barcode")).run()
        assertEquals(listOf("ok done", "error bad", "MOBILE_SCANNER_BARCODE_ERROR no camera", listOf(mapOf("name" to "barcode"))), got)
    }

    @Test
    fun printJobMessageAndCompletionsOfPluginCalls() {
        val job = PrintJobHolder(object : PrintCallback {
            override fun report(job: PrintJobHolder, completed: Boolean, error: String?) {}
            override fun onMessage(job: PrintJobHolder, message: String) { got += message }
        })
        TaskRunner(21, job, "printer offline").run()
        assertEquals(listOf("printer offline"), got)
        val plugin = Completion()
        TaskRunner(24, mapOf("key" to "a"), plugin).run()
        assertTrue(plugin.task.isSuccessful)
        val messaging = com.google.firebase.messaging.FirebaseMessaging()
        val failed = Completion()
        TaskRunner(20, com.google.firebase.messaging.r_2(messaging), failed).run()
        assertEquals("SERVICE_NOT_AVAILABLE", failed.task.exception!!.message)
        messaging.token = "tok"
        val fetched = Completion()
        TaskRunner(20, com.google.firebase.messaging.r_2(messaging), fetched).run()
        assertEquals("tok", fetched.task.result)
    }

    @Test
    fun audioLogReleaseAndGlobalError() {
        val events = AudioEventChannel(EventChannel(dart, "audio"))
        val player = AudioPlayerState(events)
        val global = GlobalEventsHolder(AudioEventChannel(EventChannel(dart, "global")))
        DispatchRunnable(global, "no listener", "Unavailable", 2).run()
        listen("audio")
        listen("global")
        TaskRunner(11, player, "buffering").run()
        global.players["p1"] = player
        DispatchRunnable(player, "p1", global, 1).run()
        TaskRunner(11, player, "after release").run()
        DispatchRunnable(global, "no output", "Unavailable", 2).run()
        assertEquals(listOf(listOf(mapOf("event" to "audio.onLog", "value" to "buffering")), null, listOf("Unavailable", "no output", null)), got)
        assertNull(events.sink)
        assertTrue(global.players.isEmpty())
    }

    @Test
    fun deferredIsProvidedOnce() {
        val pending = Completion()
        val holder = DeferredHolder(pending)
        val value = Deferred { 5 }
        TaskRunner(27, holder, value).run()
        assertSame(value, pending.task.result)
        assertSame(value, holder.state)
        assertThrows(IllegalStateException::class.java) { TaskRunner(27, holder, Deferred { 6 }).run() }
        assertSame(value, holder.state)
    }

    @Test
    fun futuresRunnerAndChainedTasks() {
        val future = SettableFuture.create<Any?>()
        DispatchRunnable(ExecutorHolder(), Runnable { throw IllegalStateException("x") }, FutureHolder(future), 12).run()
        assertEquals("x", assertThrows(ExecutionException::class.java) { future.get(5, SECONDS) }.cause!!.message)
        val out = SettableFuture.create<Any?>()
        MultiTaskRunnable(ChainedFutureTask { 1 }.apply { run() }, FutureCompleter(out), Futures.immediateFuture(7), null, null, 1).run()
        assertEquals(7, out.get())
        val cancelled = SettableFuture.create<Any?>().apply { cancel(false) }
        val task = ChainedFutureTask { 2 }
        val runner = FutureState.Runner()
        MultiTaskRunnable(task, null, null, cancelled, runner, 1).run()
        assertTrue(task.isCancelled)
        assertEquals(FutureState.RunState.CANCELLED, runner.get())
        val started = ChainedFutureTask { 3 }
        MultiTaskRunnable(started, null, null, cancelled, FutureState.Runner().apply { set(FutureState.RunState.STARTED) }, 1).run()
        assertFalse(started.isCancelled)
    }

    @Test
    fun streamManagerActivatesAndNotifiesNewSessionFirst() {
        val told = mutableListOf<StreamSession>()
        val manager = StreamManager { told += it }
        val old = StreamSession {}
        manager.activeSessions += old
        val dispatcher = EventDispatcher(MethodChannel(dart, "pusher"))
        val owner = PusherConnection("ws://localhost:1", 60000, dispatcher)
        val kept = StreamSession {}.apply { state = StreamState({}, owner, "kept") }
        val dropped = StreamSession {}.apply { state = StreamState({}, owner, "dropped") }
        manager.pendingSessions += listOf(kept, dropped)
        manager.sessionsById += mapOf("kept" to kept, "dropped" to dropped)
        TaskRunner(10, manager, kept).run()
        dispatcher.active = false
        TaskRunner(10, manager, dropped).run()
        assertEquals(listOf(kept, old, dropped), told.subList(0, 3))
        assertEquals(setOf(old, kept), told.subList(3, 5).toSet())
        assertEquals(setOf(old, kept, dropped), manager.activeSessions)
        assertTrue(manager.pendingSessions.isEmpty())
        assertEquals(setOf("kept"), manager.sessionsById.keys)
    }

    @Test
    fun flutterErrorIsRecordedUnlessACrashIsBeingHandled() {
        val reporter = CrashReporter(ConfigManager("k", object : ConfigManager.Listener {
            override fun onConfigLoaded(configKey: String, values: Map<String, String>, internal: Boolean) {}
            override fun onUserId(configKey: String, userId: String?) {}
        }, Scheduler(Runnable::run)))
        val report = CrashReport().also { reporter.crashReport = it }
        DispatchRunnable(Callback(reporter), FlutterError("no session")).run()
        reporter.sessionId = "s1"
        DispatchRunnable(Callback(reporter), FlutterError("recorded")).run()
        reporter.session = CrashReporter.CrashHandler().apply { active.set(true) }
        DispatchRunnable(Callback(reporter), FlutterError("while crashing")).run()
        assertEquals(listOf("recorded"), report.entries.map { it.error.message })
        assertFalse(report.entries[0].onDemand)
    }

    @Test
    fun pageWidthsInOrderOrAnError() {
        fun pdf(widths: List<Int>) = PdfHolder(object : PdfHolder.Renderer {
            override val pageCount = 2
            override fun openPage(index: Int) = object : PdfHolder.Page {
                override val width = widths[index]
                override val height = 0
                override fun close() {}
            }
        })
        val reply = object : MethodChannel.Result by result {
            override fun success(r: Any?) { got.add((r as DoubleArray).toList()) }
        }
        TaskRunner(7, pdf(listOf(300, 500)), reply).run()
        TaskRunner(7, pdf(listOf(300)), reply).run()
        assertEquals(listOf(listOf(300.0, 500.0), "PAGE_WIDTH_ERROR Index 1 out of bounds for length 1"), got)
    }
}
