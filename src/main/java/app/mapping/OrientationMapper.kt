/*
 * Maps Flutter's four device orientations to the camelCase names sent to Dart.
 */
package app.mapping

import io.flutter.embedding.engine.systemchannels.PlatformChannel

// The name Dart gives each device orientation.
object OrientationMapper {
    /**
     * The when has no else, so the compiler requires a branch for every enum constant; a new
     * constant stops the build until it is mapped.
     */
    fun map(orientation: PlatformChannel.DeviceOrientation): String = when (orientation) {
        PlatformChannel.DeviceOrientation.PORTRAIT_UP -> "portraitUp"
        PlatformChannel.DeviceOrientation.PORTRAIT_DOWN -> "portraitDown"
        PlatformChannel.DeviceOrientation.LANDSCAPE_LEFT -> "landscapeLeft"
        PlatformChannel.DeviceOrientation.LANDSCAPE_RIGHT -> "landscapeRight"
    }
}
