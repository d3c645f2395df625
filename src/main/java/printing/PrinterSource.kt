/*
 * Returns the same UsbPrinter given at construction on every call.
 */
package printing

import usb.printer.UsbPrinter

/** Hands on the app's USB printer. */
class PrinterSource(private val printer: UsbPrinter) {
    fun printer(): UsbPrinter = printer
}
