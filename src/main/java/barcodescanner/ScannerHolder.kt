package barcodescanner

import io.flutter.plugin.common.EventChannel

// The barcode scanner's event sink, set while Dart listens.
class ScannerHolder : EventChannel.StreamHandler {
    @Volatile var sink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        sink = events
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }
}
