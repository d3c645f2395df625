package usb.printer

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UsbPrinterTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
    private val messages = ArrayList<Int>()
    private val printer = UsbPrinter(Handler(Looper.getMainLooper()) { messages.add(it.what); true })

    private fun device(packetSize: Int): UsbDevice {
        val nif = UsbInterface(0, 0, "printer", 7, 1, 2)
        nif.setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, packetSize, 0),
            UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, packetSize, 0)))
        val config = UsbConfiguration(0, "config", 0, 0)
        config.setInterfaces(arrayOf(nif))
        val constructor = UsbDevice::class.java.declaredConstructors.first { it.parameterCount == 16 }
        constructor.isAccessible = true
        val reader = Class.forName("android.hardware.usb.IUsbSerialReader")
        val serial = Proxy.newProxyInstance(reader.classLoader, arrayOf(reader)) { _, _, _ -> null }
        return constructor.newInstance("/dev/bus/usb/001/002", 1, 2, 7, 0, 0, "maker", "pos", "1.0",
            arrayOf(config), serial, false, false, false, false, false) as UsbDevice
    }

    private fun answer(device: UsbDevice, granted: Boolean, action: String = "com.flutter_pos_printer.USB_PERMISSION") {
        context.sendBroadcast(Intent(action).setPackage(context.packageName)
            .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun listsDevicesAndHintsWithoutAManager() {
        val device = device(64)
        printer.init(context)
        shadowOf(manager).addOrUpdateUsbDevice(device, true)
        assertEquals(listOf(device), printer.getDevices())
        Shadow.extract<ShadowContextImpl>(context.baseContext).removeSystemService(Context.USB_SERVICE)
        printer.init(context)
        assertEquals(emptyList<UsbDevice>(), printer.getDevices())
        assertEquals("USB printer is not initialized", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun writesInPacketChunksAndTearsDownOnShortTransfer() {
        val device = device(4)
        printer.init(context)
        shadowOf(manager).addOrUpdateUsbDevice(device, true)
        assertFalse(printer.write(byteArrayOf(1)))
        printer.selectDevice(device)
        answer(device, true)
        assertEquals(listOf(3), messages)
        val data = ByteArray(10) { it.toByte() }
        assertTrue(printer.write(data))
        val connection = UsbPrinter::class.java.getDeclaredField("connection").apply { isAccessible = true }.get(printer)
        val sent = ByteArray(10)
        // Read on a thread that then ends: the pipe's read end is dead, so the next transfer fails.
        Thread { shadowOf(connection as android.hardware.usb.UsbDeviceConnection).readOutgoingData(sent) }.apply { start(); join() }
        assertArrayEquals(data, sent)
        assertFalse(printer.write(data))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(3, 0), messages)
        assertFalse(printer.write(data))
    }

    @Test
    fun permissionDeniedAndCablePulledTellTheHandler() {
        val device = device(64)
        printer.init(context)
        answer(device, false)
        assertEquals("USB permission denied: /dev/bus/usb/001/002", ShadowToast.getTextOfLatestToast())
        answer(device, true)
        answer(device, false, UsbManager.ACTION_USB_DEVICE_DETACHED)
        assertEquals("USB printer cable pulled out", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(0, 3, 0), messages)
        assertFalse(printer.write(byteArrayOf(1)))
    }
}
