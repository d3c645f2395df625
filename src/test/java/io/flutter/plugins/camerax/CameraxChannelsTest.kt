/*
 * Drives two pigeon host APIs from the Dart end of a DartExecutor, checking the replies and how
 * arguments are decoded, then checks the result helpers and the camera filter. A success reply
 * comes back as a one-element list and a failure as a list of error fields. Once an API is
 * cleared, every call answers null.
 */
package io.flutter.plugins.camerax

import androidx.camera.core.CameraInfo
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.camerax.GeneratedCameraXLibrary.VideoQuality
import io.flutter.plugins.camerax.GeneratedCameraXLibrary.VideoResolutionFallbackRule
import org.junit.Assert.assertEquals
import org.junit.Test

class CameraxChannelsTest {
    private val engine = DartExecutor()
    private val seen = mutableListOf<Any?>()

    /** Dart sends [message] on the pigeon channel and gets back the reply ("none" if none came). */
    private fun call(api: String, message: Any?): Any? {
        // Replies arrive before send returns, so answer is already set when it is read.
        var answer: Any? = "none"
        BasicMessageChannel<Any?>(engine.dartSide, "dev.flutter.pigeon.$api", StandardMessageCodec.INSTANCE).send(message) { answer = it }
        return answer
    }

    /**
     * Records the start arguments, throws from stop and answers fixed values, covering void, error
     * and value replies.
     */
    private val orientation = object : GeneratedCameraXLibrary.DeviceOrientationManagerHostApi {
        override fun startListeningForDeviceOrientationChange(isFrontFacing: Boolean?, sensorOrientation: Long?) {
            seen.addAll(listOf(isFrontFacing, sensorOrientation))
        }
        override fun stopListeningForDeviceOrientationChange() = throw IllegalStateException("not listening")
        override fun getDefaultDisplayRotation(): Long = 90
        override fun getUiOrientation(): String = "PORTRAIT_UP"
    }

    @Test fun orientationChannelsDecodeAnswerAndClear() {
        DeviceOrientationManagerHostApiChannels.setUp(engine, orientation)
        val m = "DeviceOrientationManagerHostApi."
        // The Int 7 arrives as Long 7L, and nulls pass through unchanged.
        assertEquals(listOf(null), call(m + "startListeningForDeviceOrientationChange", arrayListOf(true, 7)))
        assertEquals(listOf(null), call(m + "startListeningForDeviceOrientationChange", arrayListOf(null, null)))
        assertEquals(listOf(true, 7L, null, null), seen)
        // A thrown exception becomes three strings: its toString, its simple class name and the
        // cause text.
        assertEquals(listOf("java.lang.IllegalStateException: not listening", "IllegalStateException", "Cause: null"),
            call(m + "stopListeningForDeviceOrientationChange", null))
        assertEquals(listOf(90L), call(m + "getDefaultDisplayRotation", null))
        assertEquals(listOf("PORTRAIT_UP"), call(m + "getUiOrientation", null))
        // Passing null removes the handlers, after which every method answers null instead of a
        // list.
        DeviceOrientationManagerHostApiChannels.setUp(engine, null)
        for (c in listOf("startListeningForDeviceOrientationChange", "stopListeningForDeviceOrientationChange",
                "getDefaultDisplayRotation", "getUiOrientation")) assertEquals(null, call(m + c, arrayListOf(true, 1)))
    }

    @Test fun fallbackStrategyCreateMapsOrdinalsAndReportsErrors() {
        // An id of 0 throws CameraXError, so the error path can be checked.
        FallbackStrategyHostApiChannels.setUp(engine) { id, quality, rule -> if (id == 0L) throw CameraXError("bad", "no strategy", "id 0"); seen.addAll(listOf(id, quality, rule)) }
        assertEquals(listOf(null), call("FallbackStrategyHostApi.create", arrayListOf(5, 2, 3)))
        assertEquals(listOf(null), call("FallbackStrategyHostApi.create", arrayListOf(1L shl 40, null, null)))
        // Ordinals index the enums: 2 gives VideoQuality.FHD and 3 gives LOWER_QUALITY_THAN, while
        // a value beyond Int range, 1 shl 40, stays a Long.
        assertEquals(listOf(5L, VideoQuality.FHD, VideoResolutionFallbackRule.LOWER_QUALITY_THAN, 1L shl 40, null, null), seen)
        // A CameraXError replies with its own code, message and details instead of the generic
        // three strings.
        assertEquals(listOf("bad", "no strategy", "id 0"), call("FallbackStrategyHostApi.create", arrayListOf(0, 0, 0)))
        FallbackStrategyHostApiChannels.setUp(engine, null)
        assertEquals(null, call("FallbackStrategyHostApi.create", arrayListOf(5, 2, 3)))
    }

    @Test fun resultHelpersFilterAndSupplier() {
        val failure = ResultHelper.createError("camera-error", "closed", "details")
        val error = failure.exception as CameraXError
        assertEquals(listOf("camera-error", "closed", "details"), listOf(error.code, error.message, error.details))
        val got = mutableListOf<Any?>()
        // sendResult hands over a success holding Unit, and invokeWithResult hands over a failure
        // holding error.
        ResultHelper.sendResult(Unit) { got += (it as o3.i<*>).value; null }
        FailureResultUtils.invokeWithResult(failure) { got += (it as o3.i<*>).exceptionOrNull(); null }
        assertEquals(listOf(Unit, error), got)
        val back = object : CameraInfo {}
        val front = object : CameraInfo {}
        // The filter keeps only the camera it was built with.
        assertEquals(listOf(front), CameraInfoFilter(front).filter(listOf(back, front)))
    }
}
