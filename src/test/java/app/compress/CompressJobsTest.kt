package app.compress

import android.content.Intent
import android.speech.RecognizerIntent
import com.google.firebase.messaging.l
import crashreporting.Callback as CrashCallback
import events.Event
import events.EventListener
import inject.Deferred
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import playerchannel.PlayerChannelHolder
import resultcollection.ResultCollector
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper.getMainLooper
import android.speech.SpeechRecognizer
import org.robolectric.RuntimeEnvironment.getApplication
import app.background.ActionTask
import app.background.BackgroundTask
import app.background.SpeechController
import app.bridge.ResultRelay
import app.callbacks.Callback
import app.camera.CameraInfo2
import app.payloads.ResultData
import app.sensors.EventChannelHolder
import audioevents.AudioEventChannel
import audioplayer.AudioPlayerEngine
import audioplayer.AudioPlayerState
import barcodescanner.ScannerHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.H_2
import config.ConfigManager
import crashreporting.CrashReport
import crashreporting.CrashReporter
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.firebase.crashlytics.FlutterError
import java.io.File
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pdf.PdfHolder
import printing.PrintCallback
import printing.PrintJobHolder
import scheduling.Scheduler
import tasks.Completion
import vn.hunghd.flutterdownloader.DownloadWorker

@RunWith(RobolectricTestRunner::class)
class CompressJobsTest {
    private val dart = DartExecutor()
    private val got = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { got += result }
        override fun error(code: String, message: String?, details: Any?) { got += "$code: $message" }
        override fun notImplemented() {}
    }

    private fun calls(name: String) = MethodChannel(dart, name).also {
        MethodChannel(dart.dartSide, name).setMethodCallHandler { c, r -> got += "${c.method} ${c.arguments}"; r.success(true) }
    }

    // Dart listens to an event channel: each event arrives as its value, an error as "code: message".
    private fun listen(name: String, handler: EventChannel.StreamHandler? = null) {
        handler?.let { EventChannel(dart, name).setStreamHandler(it) }
        dart.dartSide.setMessageHandler(name) { m, _ ->
            got += (StandardMessageCodec.INSTANCE.decodeMessage(m) as List<*>).let { if (it.size == 1) it[0] else "${it[0]}: ${it[1]}" }
        }
        MethodChannel(dart.dartSide, name).invokeMethod("listen", null)
    }

    @Test
    fun repliesOnceOnTheMainLooper() {
        val request = MethodCallRequest(MethodCall("compress", null), result)
        request.reply("first")
        request.reply("second")
        assertEquals(listOf<Any?>(), got)
        shadowOf(getMainLooper()).idle()
        DispatchTask(23, ResultRelay.ResultHolder(result), "held").run()
        DispatchTask(22, Callback { got += it.value }, ResultData("data")).run()
        assertEquals(listOf("first", "held", "data"), got)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun compressesFileToFileTurningForExif() {
        val dir = createTempDir()
        val plain = File(dir, "in.jpg").apply {
            outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // An EXIF block whose orientation (6) asks for a quarter turn.
        val exif = byteArrayOf(-1, -31, 0, 34, 69, 120, 105, 102, 0, 0, 77, 77, 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0)
        val turned = File(dir, "exif.jpg").apply { writeBytes(plain.readBytes().let { it.copyOf(2) + exif + it.copyOfRange(2, it.size) }) }
        fun compress(source: File, format: Int, target: String): Any? {
            got.clear()
            val args = listOf(source.path, 100, 200, 90, target, 0, true, format, false, 1, 0)
            DispatchTask(0, MethodCallRequest(MethodCall("compressAndGetFile", args), result), getApplication()).run()
            shadowOf(getMainLooper()).idle()
            return got.single()
        }
        fun size(path: String) = BitmapFactory.decodeFile(path).let { it.width to it.height }
        val out = File(dir, "out.jpg").path
        assertEquals(out, compress(plain, 0, out))
        assertEquals(400 to 200, size(out))
        assertEquals(out, compress(turned, 1, out))
        assertEquals(100 to 200, size(out))
        assertNull(compress(plain, 2, File(dir, "heic").path))
        assertFalse(File(dir, "heic").exists())
        assertNull(compress(plain, 0, File(dir, "none/out.jpg").path))
    }

    @Test
    fun speechStartsListeningReportsErrorsAndIsDisposed() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        val channel = calls("speech")
        ActionTask(SpeechController(null, intent, channel), 0).run()
        val recognizer = SpeechRecognizer.createSpeechRecognizer(getApplication())
        val speech = SpeechController(recognizer, intent, channel)
        ActionTask(speech, 0).run()
        assertSame(intent, shadowOf(recognizer).lastRecognizerIntent)
        BackgroundTask(0, speech, JSONObject().put("errorMsg", "error_no_match")).run()
        ActionTask(speech, 3).run()
        assertNull(speech.recognizer)
        assertEquals(listOf("notifyError {\"errorMsg\":\"error_no_match\"}"), got)
    }

    @Test
    fun playerAndCameraReachDart() {
        val player = AudioPlayerState(AudioEventChannel(EventChannel(dart, "audio")))
        listen("audio")
        ActionTask(player, 4).run()
        player.prepared = true
        player.engine = object : AudioPlayerEngine {
            override val position: Int? = null
            override val duration: Int? = 1234
        }
        ActionTask(player, 4).run()
        DispatchTask(20, PlayerChannelHolder(calls("player")), result).run()
        val camera = EventChannelHolder()
        DispatchTask(15, camera, DeviceOrientation.PORTRAIT_UP).run()
        listen("orientation", camera)
        DispatchTask(15, camera, DeviceOrientation.LANDSCAPE_LEFT).run()
        DispatchTask(16, result, CameraInfo2(7, 640.0, 480.0, "portraitUp", true, 90, false, 2, "back")).run()
        assertEquals(listOf(
            mapOf("event" to "audio.onDuration", "value" to 0), mapOf("event" to "audio.onDuration", "value" to 1234),
            "didUpdateState 3", true, "landscapeLeft",
            mapOf("textureId" to 7L, "size" to mapOf("width" to 640.0, "height" to 480.0), "naturalDeviceOrientation" to "portraitUp",
                "handlesCropAndRotation" to true, "sensorOrientation" to 90, "currentTorchState" to false,
                "numberOfCameras" to 2, "cameraDirection" to "back")
        ), got)
    }

    @Test
    fun printScannerAndPdfAnswers() {
        val job = PrintJobHolder(object : PrintCallback {
            override fun report(job: PrintJobHolder, completed: Boolean, error: String?) { got += "report $completed $error" }
            override fun onMessage(job: PrintJobHolder, message: String) { got += "message $message" }
        })
        BackgroundTask(14, job, "No printer").run()
        DispatchTask(14, job, IllegalStateException("Jammed")).run()
        val scanner = ScannerHolder()
        BackgroundTask(15, scanner, "dropped").run()
        listen("scan", scanner)
        BackgroundTask(15, scanner, "No camera").run()
        val open = mutableListOf<Int>()
        fun pdf(heights: List<Int>, pages: Int = heights.size) = PdfHolder(object : PdfHolder.Renderer {
            override val pageCount = pages
            override fun openPage(index: Int) = object : PdfHolder.Page {
                init { check(open.isEmpty()) { "page ${open.single()} still open" }; open += index }
                override val width = 100
                override val height get() = heights[index]
                override fun close() { open.clear() }
            }
        })
        BackgroundTask(4, pdf(listOf(300, 500)), result).run()
        BackgroundTask(4, pdf(listOf(300), pages = 2), result).run()
        assertEquals(listOf("message No printer", "report false Jammed", "MOBILE_SCANNER_BARCODE_ERROR: No camera"), got.take(3))
        assertArrayEquals(doubleArrayOf(300.0, 500.0), got[3] as DoubleArray, 0.0)
        assertEquals(listOf("PAGE_HEIGHT_ERROR"), got.drop(4).map { (it as String).substringBefore(":") })
        assertTrue(open.isEmpty())
    }

    @Test
    fun downloaderMakesOneBackgroundEngine() {
        DownloadWorker.G = null
        val first = DownloadWorker(getApplication())
        BackgroundTask(6, first, getApplication()).run()
        val engine = DownloadWorker.G!!
        assertNull(first.o)
        val second = DownloadWorker(getApplication())
        BackgroundTask(6, second, getApplication()).run()
        assertSame(engine, DownloadWorker.G)
        MethodChannel(engine.dartExecutor.dartSide, "vn.hunghd/downloader_background").invokeMethod("didInitializeDispatcher", null, result)
        assertEquals(listOf<Any?>(null), got)
    }

    @Test
    fun deletesTokenThenItsStoredEntry() {
        val messaging = FirebaseMessaging(FirebaseApp(getApplication(), "1234"))
        val prefs = FirebaseMessaging.e(getApplication()).a
        prefs.edit().putString(H_2.a("", "1234"), "token").commit()
        val done = Completion()
        BackgroundTask(13, messaging, done).run()
        assertTrue(done.task.isSuccessful)
        assertFalse(prefs.contains(H_2.a("", "1234")))
        val failed = Completion()
        BackgroundTask(13, FirebaseMessaging(), failed).run()
        assertNotNull(failed.task.exception)
        messaging.g.enabled = false
        ActionTask(messaging, 16).run()
        assertFalse(messaging.syncScheduled)
        messaging.g.enabled = true
        ActionTask(messaging, 16).run()
        assertTrue(messaging.syncScheduled)
    }

    @Test
    fun recordsFlutterErrorWithBothCounters() {
        val manager = ConfigManager("s1", object : ConfigManager.Listener {
            override fun onConfigLoaded(configKey: String, values: Map<String, String>, internal: Boolean) {}
            override fun onUserId(configKey: String, userId: String?) {}
        }, Scheduler {})
        val crashes = CrashCallback(CrashReporter(manager))
        crashes.counters.recorded.set(3)
        BackgroundTask(99, crashes, FlutterError("lost")).run()
        crashes.counters.dropped.set(1)
        val report = CrashReport()
        crashes.reporter.crashReport = report
        BackgroundTask(99, crashes, FlutterError("late")).run()
        val entry = report.entries.single()
        assertEquals("late", entry.error.message)
        assertEquals(mapOf("com.crashlytics.on-demand.recorded-exceptions" to "3", "com.crashlytics.on-demand.dropped-exceptions" to "1"), entry.keys)
    }

    @Test
    fun smallStepsHandOnWhatTheyAreGiven() {
        val done = List(4) { Completion() }
        BackgroundTask(16, FlutterFirebaseAnalyticsPlugin(), done[0]).run()
        BackgroundTask(17, FlutterFirebaseCrashlyticsPlugin(), done[1]).run()
        DispatchTask(18, "[DEFAULT]", done[2]).run()
        DispatchTask(19, mapOf<String, Any>(), done[3]).run()
        assertTrue(done.all { it.task.isSuccessful })
        BackgroundTask(12, l { got += it.action }, Intent("com.google.android.c2dm.intent.RECEIVE")).run()
        val collector = ResultCollector()
        BackgroundTask(18, collector, Deferred { "queued" }).run()
        assertEquals(listOf("queued"), collector.collect())
        BackgroundTask(18, collector, Deferred { "added" }).run()
        BackgroundTask(19, mapOf(EventListener { got += it.eventName } to "value").entries.first(), Event("sale", null, null)).run()
        assertEquals(listOf("queued", "added"), collector.results)
        assertEquals(listOf("com.google.android.c2dm.intent.RECEIVE", "sale"), got)
    }
}
