/*
 * Runs app task kinds through tr under Robolectric and records every reply. result stores each
 * value followed by whether it arrived on the main looper, and idle delivers the replies that
 * tasks posted there. Image compression, USB printing and clearing the messaging store are all
 * checked through these recordings.
 */
package app.tasks

import android.graphics.BitmapFactory
import android.hardware.usb.UsbManager
import android.os.Looper
import app.compress.MethodCallRequest
import app.task.DispatchRunnable
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.plugin.common.*
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import printing.PrinterSource
import tasks.Completion
import usb.printer.*

@RunWith(RobolectricTestRunner::class)
class AndroidRunnerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val got = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(r: Any?) { got.addAll(listOf(r, Looper.myLooper() == Looper.getMainLooper())) }
        override fun error(code: String, message: String?, details: Any?) {}
        override fun notImplemented() {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // A 40x20 JPEG, EXIF orientation 6 (a quarter turn).
    private val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 20, 1), "jpg", it) }.toByteArray().let { b ->
        val at = 4 + ((b[4].toInt() and 255) shl 8 or (b[5].toInt() and 255))
        val exif = intArrayOf(255, 225, 0, 34, 69, 120, 105, 102, 0, 0, 77, 77, 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0)
        // The bytes are spliced in at offset at, which is 4 plus the big-endian length held in
        // bytes 4 and 5, so they land right after the first segment and leave it whole.
        b.copyOf(at) + exif.map { it.toByte() } + b.copyOfRange(at, b.size)
    }

    private fun compress(autoAngle: Boolean, format: Int): String? {
        got.clear()
        tr(2, MethodCallRequest(MethodCall("c", listOf(jpeg, 10, 5, 80, 0, autoAngle, format, false, 1)), result), context)
        idle()
        // Decodes the returned bytes and reports their size, or null when the reply was null.
        return (got[0] as ByteArray?)?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { "${it.width}x${it.height}" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bytesToBytes() {
        // With autoAngle the quarter turn makes 40x20 into 20x40, which at width 10 becomes 10x20;
        // without it, 40x20 becomes 10x5.
        assertEquals(listOf("10x20", "10x5"), listOf(compress(true, 0), compress(false, 0)))
    }

    @Test
    fun printText() {
        val printer = UsbPrinter(null).apply { init(context) }
        // Printing runs on a separate thread, so a true main-looper flag proves the result is
        // posted back to the main thread.
        val print = { Thread(DispatchRunnable(PrinterSource(printer), "Total", result, 14)).apply { start(); join() }; idle() }
        print()
        val usb = UsbPrinterTest()
        val device = usb.device(8).also { shadowOf(context.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(it, true) }
        printer.selectDevice(device)
        usb.answer(device, true)
        print()
        // The list holds value and main-looper flag pairs: with no device the print reports false,
        // and with the permitted device it reports true.
        assertEquals(listOf(false, true, true, true), got)
    }

    @Test
    fun clearStore() {
        val messaging = FirebaseMessaging.getInstance().apply { a() }
        assertTrue(Completion().also { tr(19, messaging, it) }.task.isSuccessful)
        assertTrue(messaging.b.a.all.isEmpty())
        // Without the a() call, the completion fails with NullPointerException and tr itself does
        // not throw.
        assertTrue(Completion().also { tr(19, FirebaseMessaging(), it) }.task.exception is NullPointerException)
    }
}
