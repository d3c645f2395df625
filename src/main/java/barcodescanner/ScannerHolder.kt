/*
 * Exposes the inherited event sink read-only, reading it again on each access.
 */
package barcodescanner

import app.sensors.EventChannelHolder

// The barcode scanner's event sink, set while Dart listens.
class ScannerHolder : EventChannelHolder() {
    val sink get() = eventSink
}
