/*
 * Drives a USB printer through Android's USB host API. init registers a receiver and a permission
 * intent; selectDevice asks for permission, and the receiver stores the device once it is granted.
 * write then opens the device, claims a bulk OUT endpoint and sends data in packet-sized chunks.
 * close releases everything, the stored device included, so a new grant is needed afterward.
 * Results reach the optional handler as message 3 on a grant and message 0 on denial, detach or a
 * failed transfer; init must run first because the other methods rely on the manager and intent it
 * sets.
 */
package usb.printer

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Handler
import android.widget.Toast

class UsbPrinter(var handler: Handler?) {

    companion object {
        /**
         * Applies to each bulk transfer chunk, not to the whole write.
         */
        private const val timeout = 10000 //milliseconds
        private const val ACTION_USB_PERMISSION = "com.flutter_pos_printer.USB_PERMISSION"

        @SuppressLint("StaticFieldLeak")
        private var instance: UsbPrinter? = null
        /**
         * Shared by all instances, so writes from any UsbPrinter are serialized against each
         * other.
         */
        private val lock = Any()
    }

    private var context: Context? = null
    private var permissionIntent: PendingIntent? = null
    private var usbManager: UsbManager? = null
    private var usbDevice: UsbDevice? = null
    private var connection: UsbDeviceConnection? = null
    private var usbInterface: UsbInterface? = null
    private var endpoint: UsbEndpoint? = null

    fun init(reactContext: Context) {
        context = reactContext
        // The permission intent built next is mutable so the system can add the device and grant
        // extras to it, and it is limited to this app's package.
        usbManager = reactContext.getSystemService(Context.USB_SERVICE) as UsbManager?
        permissionIntent = PendingIntent.getBroadcast(reactContext, 0, Intent(ACTION_USB_PERMISSION).setPackage(reactContext.packageName), PendingIntent.FLAG_MUTABLE)
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        // Not exported, so other apps can't send these actions to the receiver.
        reactContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Asks for permission to use the device; the receiver stores it once granted.
     */
    fun selectDevice(device: UsbDevice) {
        // Closing first drops any previous connection and device, so write returns false until the
        // new grant arrives.
        close()
        usbManager!!.requestPermission(device, permissionIntent)
    }

    /**
     * @return List of USB Devices connected
     */
    fun getDevices(): List<UsbDevice> {
        // Shows a hint and returns an empty list when init hasn't run.
        if (usbManager === null) {
            Toast.makeText(context, context?.getString(R.string.text_hint_error_init), Toast.LENGTH_LONG).show()
            return emptyList()
        }
        return ArrayList<UsbDevice>(usbManager!!.deviceList.values)
    }

    fun write(data: ByteArray?): Boolean {
        if (usbDevice !== null && usbManager !== null) {
            // The connection opens on the first write after a grant and is reused until close.
            if (connection == null) {
                // Claim the first interface that offers a bulk OUT endpoint
                val interfaceCount = usbDevice!!.interfaceCount
                search@ for (i in 0 until interfaceCount) {
                    val nif = usbDevice!!.getInterface(i)
                    val endpointCount = nif.endpointCount
                    for (j in 0 until endpointCount) {
                        val ep = nif.getEndpoint(j)
                        if (ep.type == UsbConstants.USB_ENDPOINT_XFER_BULK &&
                            ep.direction == UsbConstants.USB_DIR_OUT) {
                            // With force=true any kernel driver is detached from the interface. A
                            // failed claim closes the device and the search moves to the next
                            // endpoint, but a null openDevice ends the write at once.
                            val opened = usbManager!!.openDevice(usbDevice)
                            if (opened == null) {
                                return false
                            }
                            if (opened.claimInterface(nif, true)) {
                                endpoint = ep
                                usbInterface = nif
                                connection = opened
                                break@search
                            } else {
                                opened.close()
                            }
                        }
                    }
                }
                if (connection == null) {
                    return false
                }
            }
            if (connection != null && endpoint != null) {
                // Send the data in chunks no larger than the endpoint's packet size
                val bytesPackage = maxOf(endpoint!!.maxPacketSize, 1)
                synchronized(lock) {
                    var i = 0
                    while (i < data!!.size) {
                        val thisPackage = minOf(bytesPackage, data.size - i)
                        val b = connection!!.bulkTransfer(
                            endpoint,
                            data,
                            i,
                            thisPackage,
                            timeout
                        )
                        // bulkTransfer returns a negative value on error; any count other than the
                        // chunk length closes the connection and sends message 0.
                        if (b != thisPackage) {
                            close()
                            handler?.obtainMessage(0)?.sendToTarget()
                            return false
                        }
                        i += b
                    }
                }
                return true
            }
            return false
        } else {
            return false
        }
    }

    fun close() {
        if (connection != null) {
            // The interface is released before the connection closes, and all fields reset even
            // when no connection was open.
            if (usbInterface != null) {
                connection!!.releaseInterface(usbInterface)
            }
            connection!!.close()
        }
        usbInterface = null
        endpoint = null
        usbDevice = null
        connection = null
    }

    /**
     * The BroadcastReceiver used to deal with USB permission results and device detachment
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_USB_PERMISSION == action) {
                // Locks the receiver object itself, not the companion lock that write uses.
                synchronized(this) {
                    val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        this@UsbPrinter.usbDevice = usbDevice
                        handler?.obtainMessage(3)?.sendToTarget()
                    } else {
                        Toast.makeText(
                            context,
                            this@UsbPrinter.context?.getString(R.string.text_hint_permission_denied) + ": " + usbDevice!!.deviceName,
                            Toast.LENGTH_LONG
                        ).show()
                        handler?.obtainMessage(0)?.sendToTarget()
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                // Any detach while a device is stored closes the connection, without checking
                // which device was removed.
                if (usbDevice != null) {
                    Toast.makeText(context, this@UsbPrinter.context?.getString(R.string.text_hint_usb_cable_pull_out), Toast.LENGTH_LONG).show()
                    close()
                    handler?.obtainMessage(0)?.sendToTarget()
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
            }
        }
    }
}
