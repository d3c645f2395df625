/*
 * Runs the compression, speech, player, camera, printing, scanner, PDF, downloader, token-deletion
 * and crash-recording tasks under Robolectric and checks what they report. Every reply, error,
 * Dart-side call and event lands in the one shared list got, in arrival order, so each assertion
 * reads that list. Replies are posted to the main looper, so tests idle it before reading got.
 * Image tests use native graphics so real JPEG files are written and decoded.
 */
package app.compress

import android.content.Intent
import android.graphics.*
import android.media.ExifInterface
import android.os.Looper.getMainLooper
import android.speech.*
import app.background.*
import app.bridge.ResultRelay
import app.callbacks.Callback
import app.camera.CameraInfo
import app.payloads.ResultData
import app.sensors.EventChannelHolder
import audioevents.AudioEventChannel
import audioplayer.*
import barcodescanner.ScannerHolder
import com.google.firebase.messaging.*
import config.ConfigManager
import crashreporting.*
import events.*
import inject.Deferred
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation
import io.flutter.plugin.common.*
import io.flutter.plugins.firebase.crashlytics.FlutterError
import io.flutter.view.FlutterCallbackInformation
import java.io.File
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pdf.PdfHolder
import playerchannel.PlayerChannelHolder
import printing.*
import resultcollection.ResultCollector
import scheduling.Scheduler
import tasks.Completion
import vn.hunghd.flutterdownloader.DownloadWorker

@RunWith(RobolectricTestRunner::class)
class CompressJobsTest {
	/**
	 * JUnit makes a new instance per test, so got and the executor start empty for each test.
	 */
	private val dart = DartExecutor()
	private val got = mutableListOf<Any?>()
	/**
	 * Shared reply sink: a success stores the value, an error stores "code: message", and
	 * notImplemented adds nothing.
	 */
	private val result = object : MethodChannel.Result {
		override fun success(result: Any?) { got += result }
		override fun error(code: String, message: String?, details: Any?) { got += "$code: $message" }
		override fun notImplemented() {}
	}

	/**
	 * Returns the platform end of a channel whose Dart end records each call as method and
	 * arguments and answers true.
	 */
	private fun calls(name: String) = MethodChannel(dart, name).also {
		MethodChannel(dart.dartSide, name).setMethodCallHandler { c, r -> got += "${c.method} ${c.arguments}"; r.success(true) }
	}

	// Dart listens: an event arrives as its value, an error as "code: message".
	private fun listen(name: String, handler: EventChannel.StreamHandler? = null) {
		// A handler given here is set before listen is sent, so its onListen gets the sink; with
		// null the channel's handler is set elsewhere.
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
		// reply only posts to the main looper, so nothing is in got until the looper is idled.
		assertTrue(got.isEmpty())
		shadowOf(getMainLooper()).idle()
		DispatchTask(23, ResultRelay.ResultHolder(result), "held").run()
		DispatchTask(22, Callback { got += it.value }, ResultData("data")).run()
		// Only "first" appears, so the second reply to the same request was dropped.
		assertEquals(listOf("first", "held", "data"), got)
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	fun compressesFileToFileWithExifTurns() {
		val dir = createTempDir()
		val plain = File(dir, "in.jpg")
		// The source is 400 by 200, so a quarter turn swaps width and height.
		plain.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
		// An EXIF block whose orientation (6) asks for a quarter turn.
		val exif = byteArrayOf(-1, -31, 0, 34, 69, 120, 105, 102, 0, 0, 77, 77, 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0)
		val turned = File(dir, "exif.jpg")
		// The EXIF block goes right after the two-byte JPEG start marker, and the rest of the
		// image follows unchanged.
		turned.writeBytes(plain.readBytes().let { it.copyOf(2) + exif + it.copyOfRange(2, it.size) })
		val out = File(dir, "out.jpg").path
		fun compress(source: File, format: Int, target: String = out): Any? {
			got.clear()
			val args = listOf(source.path, 100, 200, 90, target, 0, true, format, false, 1, 0)
			DispatchTask(0, MethodCallRequest(MethodCall("compressAndGetFile", args), result), getApplication()).run()
			shadowOf(getMainLooper()).idle()
			// single() fails the test if the task replied more than once or not at all.
			return got.single()
		}
		fun size() = BitmapFactory.decodeFile(out).let { it.width to it.height }
		assertEquals(out, compress(plain, 0))
		// Without EXIF the output keeps its 400 by 200 size.
		assertEquals(400 to 200, size())
		assertEquals(out, compress(turned, 1))
		// With the quarter-turn tag the output comes out 100 by 200, portrait rather than
		// landscape, so the turn was applied together with scaling.
		assertEquals(100 to 200, size())
		// A target inside a directory that does not exist gives a null result.
		assertNull(compress(plain, 0, "$dir/none/out.jpg"))
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	fun keepsExifWhenAsked() {
		val source = File.createTempFile("exif", ".jpg")
		source.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
		val tags = listOf(ExifInterface.TAG_MODEL, ExifInterface.TAG_DATETIME, ExifInterface.TAG_ORIENTATION)
		// Stores the three tags in the source file before any task runs.
		ExifInterface(source.path).apply { tags.zip(listOf("Cam", "2024:01:02 03:04:05", "6")).forEach { setAttribute(it.first, it.second) }; saveAttributes() }
		fun exif(keep: Boolean) = listOf(
			app.background.DispatchTask(2, MethodCallRequest(MethodCall("f", listOf(source.path, 10, 10, 90, 0, true, 0, keep, 1, 0)), result), getApplication()),
			DispatchTask(0, MethodCallRequest(MethodCall("f", listOf(source.path, 10, 10, 90, "$source.out", 0, true, 0, keep, 1, 0)), result), getApplication()),
			app.tasks.TaskRunner(2, MethodCallRequest(MethodCall("b", listOf(source.readBytes(), 10, 10, 90, 0, true, 0, keep, 1)), result), getApplication())
		).map { task ->
			got.clear()
			task.run()
			shadowOf(getMainLooper()).idle()
			// A task answers with either bytes or a path, so both are read back as image bytes.
			val out = got.single().let { it as? ByteArray ?: File("$it").readBytes() }
			ExifInterface(out.inputStream()).let { e -> tags.map { e.getAttribute(it) } }
		}
		// In all three outputs the orientation reads 0; model and date survive only when keeping
		// EXIF is asked for.
		assertEquals(List(3) { listOf("Cam", "2024:01:02 03:04:05", "0") }, exif(true))
		assertEquals(List(3) { listOf(null, null, "0") }, exif(false))
	}

	@Test
	fun speechListensReportsAndDisposes() {
		val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
		// A controller with no recognizer and no channel runs without throwing.
		ActionTask(SpeechController(null, intent, null), 0).run()
		val recognizer = SpeechRecognizer.createSpeechRecognizer(getApplication())
		val speech = SpeechController(recognizer, intent, calls("speech"))
		ActionTask(speech, 0).run()
		// The recognizer was started with the very intent handed to the controller.
		assertSame(intent, shadowOf(recognizer).lastRecognizerIntent)
		BackgroundTask(0, speech, JSONObject().put("errorMsg", "error_no_match")).run()
		ActionTask(speech, 3).run()
		assertNull(speech.recognizer)
		// The error JSON reaches Dart as a notifyError call carrying its text, and the dispose run
		// cleared recognizer.
		assertEquals(listOf("notifyError {\"errorMsg\":\"error_no_match\"}"), got)
	}

	@Test
	fun playerAndCameraReachDart() {
		val player = AudioPlayerState(AudioEventChannel(EventChannel(dart, "audio")))
		listen("audio")
		ActionTask(player, 4).run()
		player.prepared = true
		player.engine = object : AudioPlayerEngine { override val position = null; override val duration = 1234 }
		// Before prepared the duration is reported as 0, and afterwards as the engine's 1234.
		ActionTask(player, 4).run()
		DispatchTask(20, PlayerChannelHolder(calls("player")), result).run()
		val camera = EventChannelHolder()
		// Sent before anyone listens, this change never reaches got.
		DispatchTask(15, camera, DeviceOrientation.PORTRAIT_UP).run()
		listen("orientation", camera)
		// After listening, the change arrives as the text landscapeLeft.
		DispatchTask(15, camera, DeviceOrientation.LANDSCAPE_LEFT).run()
		DispatchTask(16, result, CameraInfo(7, 640.0, 480.0, "portraitUp", true, 90, false, 2, "back")).run()
		val info = got.removeLast() as Map<*, *>
		assertEquals("[{event=audio.onDuration, value=0}, {event=audio.onDuration, value=1234}, didUpdateState 3, true, landscapeLeft]", "$got")
		// The info map has eight entries: the texture id comes back as a Long, and size is a
		// nested width and height map.
		assertEquals(listOf(7L, mapOf("width" to 640.0, "height" to 480.0), "back", 8), listOf(info["textureId"], info["size"], info["cameraDirection"], info.size))
	}

	@Test
	fun printScannerAndPdfAnswers() {
		val job = PrintJobHolder(object : PrintCallback {
			override fun report(job: PrintJobHolder, completed: Boolean, error: String?) { got += "$completed $error" }
			override fun onMessage(job: PrintJobHolder, message: String) { got += message }
		})
		BackgroundTask(14, job, "No printer").run()
		// A message string goes to onMessage unchanged, while an exception reports completed false
		// with its message.
		DispatchTask(14, job, IllegalStateException("Jammed")).run()
		val scanner = ScannerHolder()
		BackgroundTask(15, scanner, "dropped").run()
		listen("scan", scanner)
		// An error raised before Dart listens is dropped; after that, errors arrive with code
		// MOBILE_SCANNER_BARCODE_ERROR.
		BackgroundTask(15, scanner, "No camera").run()
		var open = false
		fun pdf(heights: List<Int>, pages: Int = heights.size) = PdfHolder(object : PdfHolder.Renderer {
			override val pageCount = pages
			override fun openPage(index: Int) = object : PdfHolder.Page {
				// Fails if a page opens while another is still open, so the holder must close each
				// page before opening the next.
				init { check(!open); open = true }
				override val width = 100
				override val height get() = heights[index]
				override fun close() { open = false }
			}
		})
		BackgroundTask(4, pdf(listOf(300, 500)), result).run()
		// This renderer claims 2 pages but has one height, so reading the second page throws.
		BackgroundTask(4, pdf(listOf(300), pages = 2), result).run()
		assertEquals(listOf("No printer", "false Jammed", "MOBILE_SCANNER_BARCODE_ERROR: No camera"), got.take(3))
		// Heights 300 and 500 come back as a DoubleArray in page order.
		assertArrayEquals(doubleArrayOf(300.0, 500.0), got[3] as DoubleArray, 0.0)
		// The short renderer's failure is answered with code PAGE_HEIGHT_ERROR.
		assertEquals("PAGE_HEIGHT_ERROR", "${got.drop(4).single()}".substringBefore(":"))
	}

	@Test
	fun downloaderStartsOneBackgroundEngineFromTheSavedCallback() {
		val handle = FlutterCallbackInformation.registerCallback("callbackDispatcher", "", "package:nylo_app/main.dart")
		val prefs = getApplication().getSharedPreferences("vn.hunghd.downloader.pref", 0)
		// G is cleared before each worker, so each one tries to start an engine from the handle
		// saved in the preferences: first a handle with no registered callback, then the
		// registered one.
		val workers = listOf(handle + 1, handle).map { saved ->
			DownloadWorker.G = null
			prefs.edit().putLong("callback_dispatcher_handle_key", saved).commit()
			DownloadWorker(getApplication()).also { BackgroundTask(6, it, getApplication()).run() }
		}
		val engine = DownloadWorker.G!!
		BackgroundTask(6, DownloadWorker(getApplication()), getApplication()).run()
		// A later worker reuses the engine already held in G rather than starting another.
		assertSame(engine, DownloadWorker.G)
		assertNull(workers[0].o)
		val dartSide = MethodChannel(engine.dartExecutor.dartSide, "vn.hunghd/downloader_background")
		dartSide.setMethodCallHandler { c, _ -> got += c.arguments }
		// Both workers send the same arguments before the dispatcher reports it is ready.
		workers.forEach { app.background.DispatchTask(4, it, arrayListOf(7L, "id")).run() }
		dartSide.invokeMethod("didInitializeDispatcher", null, result)
		// Only one copy of the arguments reaches Dart, followed by the null reply to
		// didInitializeDispatcher.
		assertEquals(listOf(listOf(7L, "id"), null), got)
	}

	@Test
	fun deletesTokenThenItsStoredEntry() {
		val messaging = FirebaseMessaging.getInstance()
		val token = messaging.a()
		val done = List(2) { Completion() }
		BackgroundTask(13, messaging, done[0]).run()
		BackgroundTask(13, FirebaseMessaging(), done[1]).run()
		// Deleting works on the shared instance and fails on one made with the no-arg constructor.
		assertEquals(listOf(true, false), done.map { it.task.isSuccessful })
		assertNotEquals(token, messaging.a())
		val sync = listOf(false, true).map { messaging.g.enabled = it; ActionTask(messaging, 16).run(); messaging.syncScheduled }
		// A sync is scheduled only in the enabled run.
		assertEquals(listOf(false, true), sync)
	}

	@Test
	fun recordsFlutterErrorWithBothCounters() {
		val none = object : ConfigManager.Listener {
			override fun onConfigLoaded(k: String, v: Map<String, String>, i: Boolean) {}
			override fun onUserId(k: String, id: String?) {}
		}
		val crashes = crashreporting.Callback(CrashReporter(ConfigManager("s1", none, Scheduler {})))
		crashes.counters.recorded.set(3)
		// This first error is raised before any report is attached, and it does not appear in the
		// report below.
		BackgroundTask(99, crashes, FlutterError("lost")).run()
		crashes.counters.dropped.set(1)
		val report = CrashReport()
		crashes.reporter.crashReport = report
		BackgroundTask(99, crashes, FlutterError("late")).run()
		val entry = report.entries.single()
		assertEquals("late", entry.error.message)
		// The recorded error carries both counters as custom keys: dropped 1 and recorded 3.
		assertEquals("{com.crashlytics.on-demand.dropped-exceptions=1, com.crashlytics.on-demand.recorded-exceptions=3}", entry.keys.toSortedMap().toString())
	}

	@Test
	fun collectsResultsAndEventsReachEntryKey() {
		val collector = ResultCollector()
		BackgroundTask(18, collector, Deferred { "queued" }).run()
		// The deferred value is run and collected as the first result.
		assertEquals(listOf("queued"), collector.collect())
		BackgroundTask(18, collector, Deferred { "added" }).run()
		// A later value is appended to the same results list, after the earlier one.
		assertEquals(listOf("queued", "added"), collector.results)
		// The event goes to the listener that is the entry's key, and got records its name.
		BackgroundTask(19, mapOf(EventListener { got += it.eventName } to 1).entries.first(), Event("sale", null, null)).run()
		assertEquals(listOf("sale"), got)
	}
}
