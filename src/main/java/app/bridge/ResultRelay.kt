/*
 * Wraps a method channel result in a holder object.
 */
package app.bridge

import io.flutter.plugin.common.MethodChannel

// Holds a pending result until its answer is ready.
object ResultRelay {
    class ResultHolder(val result: MethodChannel.Result)
}
