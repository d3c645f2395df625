/*
 * Robolectric tests for Android-bound jobs: main-thread result posting, image compression with
 * rotation, speech recognizer cleanup, thread factory settings, print job reporting and a
 * Crashlytics log step. Most tests run a DispatchTask kind directly, then drain the main looper to
 * see the posted answers.
 */
package app.background

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.print.PrintJob
import android.print.PrintJobInfo
import android.print.PrintManager
import android.speech.SpeechRecognizer
import app.compress.MethodCallRequest
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import printing.PrintCallback
import printing.PrintJobHolder
import threading.ThreadPolicyTask

@RunWith(RobolectricTestRunner::class)
class AndroidJobsTest {
	private val seen = mutableListOf<Any?>()
	/**
	 * Each callback records its arguments and whether it ran on the main looper.
	 */
	private val result = object : MethodChannel.Result {
		override fun success(result: Any?) { seen.addAll(listOf("ok", result, Looper.myLooper() == Looper.getMainLooper())) }
		override fun error(code: String, message: String?, details: Any?) { seen.addAll(listOf(code, message, Looper.myLooper() == Looper.getMainLooper())) }
		override fun notImplemented() { seen.addAll(listOf("ni", Looper.myLooper() == Looper.getMainLooper())) }
	}

	/**
	 * Runs the tasks waiting on the main looper; until then, posted answers stay queued.
	 */
	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	@Test
	fun resultPosterAnswersOnMainLooper() {
		val poster = ResultPoster(result)
		// Called on a background thread. Nothing is recorded until idle runs, then all three
		// answers arrive in order, each on the main looper.
		Thread { poster.success(1); poster.error("E", "m", null); poster.notImplemented() }.apply { start(); join() }
		assertTrue(seen.isEmpty())
		idle()
		assertEquals(listOf("ok", 1, true, "E", "m", true, "ni", true), seen)
	}

	// A 40x20 JPEG whose EXIF orientation 6 asks for a quarter turn.
	private fun jpeg(): File {
		val out = ByteArrayOutputStream()
		ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", out)
		val b = out.toByteArray()
		// Reads bytes 4 and 5 as a big-endian 16-bit number and adds 4; for example, 16 gives an
		// insertion point of 20.
		val at = 4 + ((b[4].toInt() and 255) shl 8 or (b[5].toInt() and 255))
		val tiff = intArrayOf(0x4d, 0x4d, 0, 0x2a, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0)
		// The length bytes 0 and 34 count 2 for themselves, 4 for the letters, 2 for the zeros and
		// 26 for tiff.
		val app1 = intArrayOf(0xff, 0xe1, 0, 34) + "Exif".map { it.code } + intArrayOf(0, 0) + tiff
		return File.createTempFile("img", ".jpg").apply { writeBytes(b.copyOf(at) + app1.map { it.toByte() } + b.copyOfRange(at, b.size)) }
	}

	private fun compress(path: String, autoAngle: Boolean, format: Int, quality: Int = 80): Any? {
		seen.clear()
		val args = listOf(path, 10, 5, quality, 0, autoAngle, format, false, 1, 0)
		DispatchTask(2, MethodCallRequest(MethodCall("compressWithFile", args), result), RuntimeEnvironment.getApplication()).run()
		idle()
		// The second recorded item: the value after success, or the message after error.
		return seen[1]
	}

	private fun size(bytes: Any?) = BitmapFactory.decodeByteArray(bytes as ByteArray, 0, bytes.size).let { "${it.width}x${it.height}" }

	/**
	 * From the 40x20 source, auto angle gives 10x20 and no auto angle gives 10x5; format 2 and
	 * quality 101 both give null.
	 */
	@Test
	fun fileCompressesToBytes() {
		val file = jpeg()
		assertEquals("10x20", size(compress(file.path, true, 0)))
		assertEquals("10x5", size(compress(file.path, false, 0)))
		assertNull(compress(file.path, true, 2))
		assertNull(compress(file.path, false, 0, 101))
	}

	/**
	 * Kind 0 and then kind 1 on the same controller destroy the recognizer and clear its field; a
	 * later kind 0 must not throw.
	 */
	@Test
	fun speechCancelAndDispose() {
		val recognizer = SpeechRecognizer.createSpeechRecognizer(RuntimeEnvironment.getApplication())
		val speech = SpeechController(recognizer, Intent(), null)
		DispatchTask2(speech, 0).run()
		DispatchTask2(speech, 1).run()
		assertTrue(shadowOf(recognizer).isDestroyed)
		assertNull(speech.recognizer)
		DispatchTask2(speech, 0).run()
	}

	@Test
	fun threadsRunWithPriorityAndPolicy() {
		val policy = StrictMode.ThreadPolicy.Builder().detectDiskReads().build()
		val pool = Executors.newSingleThreadExecutor(ThreadPolicyTask(Process.THREAD_PRIORITY_BACKGROUND, policy))
		// Policies are compared by toString, not by identity.
		val got = pool.submit<List<Any>> { listOf(Process.getThreadPriority(Process.myTid()), StrictMode.getThreadPolicy().toString()) }.get()
		pool.shutdown()
		assertEquals(listOf(Process.THREAD_PRIORITY_BACKGROUND, policy.toString()), got)
	}

	@Test
	fun printJobStatesAreReported() {
		val reports = mutableListOf<String>()
		val holder = PrintJobHolder(object : PrintCallback {
			override fun report(job: PrintJobHolder, completed: Boolean, error: String?) { reports += "$completed $error" }
			override fun onMessage(job: PrintJobHolder, message: String) {}
		})
		// The constructor is made accessible through reflection so jobs can be built with chosen
		// states.
		val make = PrintJob::class.java.getDeclaredConstructor(PrintJobInfo::class.java, PrintManager::class.java).apply { isAccessible = true }
		// A null job reports false with Unable to print. States 5 and 7 report true and false with
		// no error. done ends false every time.
		for (state in listOf(null, 5, 7)) {
			holder.printJob = state?.let { make.newInstance(PrintJobInfo().apply { this.state = it }, null) }
			val done = booleanArrayOf(true)
			DispatchTask(15, holder, done).run()
			reports += "${done[0]}"
		}
		assertEquals(listOf("false Unable to print", "false", "true null", "false", "false null", "false"), reports)
	}

	@Test
	fun crashlyticsStepReachesPlugin() {
		// Kind 18 with a plugin and a string logs that string under the FLTFirebaseCrashlytics
		// tag.
		DispatchTask(18, FlutterFirebaseCrashlyticsPlugin(), "pattern").run()
		assertEquals(listOf("pattern"), ShadowLog.getLogsForTag("FLTFirebaseCrashlytics").map { it.msg })
	}
}
