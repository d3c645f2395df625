/*
 * Holds one mutable, nullable Flutter reply handle, which starts as null.
 */
package barcodescanner

import io.flutter.plugin.common.MethodChannel

// A barcode scan and the call waiting for its result, if any.
class BarcodeSession {
	var result: MethodChannel.Result? = null
}
