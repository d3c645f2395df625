package app.tasks

import android.content.Context
import android.graphics.BitmapFactory
import android.hardware.usb.UsbManager
import android.os.Looper
import app.compress.MethodCallRequest
import app.task.DispatchRunnable
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import printing.PrinterSource
import tasks.Completion
import usb.printer.UsbPrinter
import usb.printer.UsbPrinterTest

@RunWith(RobolectricTestRunner::class)
class AndroidRunnerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val got = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(r: Any?) { got.addAll(listOf(r, Looper.myLooper() == Looper.getMainLooper())) }
        override fun error(code: String, message: String?, details: Any?) { got += code }
        override fun notImplemented() {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // A 40x20 JPEG whose EXIF orientation 6 asks for a quarter turn.
    private val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray().let { b ->
        val at = 4 + ((b[4].toInt() and 255) shl 8 or (b[5].toInt() and 255))
        val tiff = intArrayOf(0x4d, 0x4d, 0, 0x2a, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0)
        val app1 = intArrayOf(0xff, 0xe1, 0, 34) + "Exif".map { it.code } + intArrayOf(0, 0) + tiff
        b.copyOf(at) + app1.map { it.toByte() } + b.copyOfRange(at, b.size)
    }

    private fun compress(autoAngle: Boolean, format: Int, quality: Int = 80): Any? {
        got.clear()
        val args = listOf(jpeg, 10, 5, quality, 0, autoAngle, format, false, 1)
        TaskRunner(2, MethodCallRequest(MethodCall("compressWithList", args), result), context).run()
        idle()
        assertEquals(true, got[1])
        return (got[0] as ByteArray?)?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { "${it.width}x${it.height}" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bytesCompressToBytesTurningForExif() {
        assertEquals("10x20", compress(true, 0))
        assertEquals("10x5", compress(false, 0))
        assertNull(compress(true, 2))
        assertNull(compress(false, 0, 101))
    }

    @Test
    fun printsTextAndRepliesOnTheMainThread() {
        val printer = UsbPrinter(null).apply { init(context) }
        val print = { DispatchRunnable(PrinterSource(printer), "Total 4.20\n", result, 14).let { Thread(it).apply { start(); join() } }; idle() }
        print()
        val usb = UsbPrinterTest()
        val device = usb.device(8)
        shadowOf(context.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        printer.selectDevice(device)
        usb.answer(device, true)
        print()
        assertEquals(listOf(false, true, true, true), got)
    }

    @Test
    fun clearsTheTokenStoreOrPassesTheFailure() {
        val messaging = FirebaseMessaging(FirebaseApp(context, "123"))
        messaging.b.a.edit().putString("|T|123|*", "tok").commit()
        val cleared = Completion()
        TaskRunner(19, messaging, cleared).run()
        assertTrue(cleared.task.isSuccessful)
        assertTrue(messaging.b.a.all.isEmpty())
        val failed = Completion()
        TaskRunner(19, FirebaseMessaging(), failed).run()
        assertTrue(failed.task.exception is NullPointerException)
    }
}
