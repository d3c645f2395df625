/*
 * Checks that every index-switched router in the camerax package reaches the handler meant for
 * each index. It does this by having the reply callback read the call stack and name the frame
 * just below the router's own. hosts sends a message and expects a one-element [null] reply,
 * replies feeds an error list and reads its code, and results invokes a result callback and
 * expects its value wrapped in a list. In each helper, a name's position in its space-separated
 * string is the index given to the router, so reordering a string changes what is checked.
 */
package io.flutter.plugins.camerax

import io.flutter.plugin.common.BasicMessageChannel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

private const val P = "io.flutter.plugins.camerax."

/** The handler that [router] called: the stack frame just below the router's own. */
fun handlerBelow(router: String): String {
    val st = Thread.currentThread().stackTrace
    // Index 0 is getStackTrace and higher indexes are callers, so the router's index minus one is
    // the member the router called. With no router frame, indexOfFirst gives -1 and reading index
    // -2 throws ArrayIndexOutOfBoundsException.
    val f = st[st.indexOfFirst { it.className == P + router } - 1]
    return f.className.removePrefix(P) + "." + f.methodName
}

/** An instance of the named class, or of the named interface. */
fun instance(type: String, answer: () -> Any? = { null }): Any {
    // The name must resolve inside this package. A class is built through its no-argument
    // constructor, and an interface through a Proxy that answers every method with answer().
    val c = Class.forName(P + type)
    return if (c.isInterface) Proxy.newProxyInstance(c.classLoader, arrayOf(c)) { _, _, _ -> answer() }
    else c.getDeclaredConstructor().newInstance()
}

class CameraxRoutersTest {
    /** Each route is "Api.m" (PigeonApiApi$Companion.m taking a PigeonApiApi) or "handler=apiType". */
    private fun hosts(router: String, make: (Any, Int) -> BasicMessageChannel.MessageHandler<Any?>, routes: String) =
        routes.split(' ').forEachIndexed { i, r ->
            val (handler, type) = if ('=' in r) r.split('=').let { it[0] to it[1] } else r.split('.').let { "PigeonApi${it[0]}\$Companion.${it[1]}" to "PigeonApi${it[0]}" }
            // The pair above turns CameraSelector.a into handler
            // PigeonApiCameraSelector$Companion.a with a PigeonApiCameraSelector instance, while
            // X.m=T keeps X.m and builds T.
            var got: Any? = null
            // The message is [true, i]. The reply lambda runs inside the handler's call, which is
            // why handlerBelow still finds the router's frame.
            make(instance(type), i).onMessage(arrayListOf<Any?>(true, i)) { got = handlerBelow(router) to it }
            // The router must answer exactly [null] from the named handler, and the message names
            // router and index to show which entry failed.
            assertEquals("$router $i", handler to listOf(null), got)
        }

    private fun replies(router: String, make: ((Any?) -> Any?, Int) -> BasicMessageChannel.Reply<Any?>, names: String) =
        names.split(' ').forEachIndexed { i, n ->
            var got: Any? = null
            // The callback takes the code of the CameraXError carried by its argument and returns
            // null. The reply list is code, message and null details.
            make({ got = handlerBelow(router) to ((it as o3.i<*>).exceptionOrNull() as CameraXError).code; null }, i)
                .reply(listOf("code$i", "message", null))
            // The expected handler is member a of PigeonApi plus the name, unless the name starts
            // with CameraX. For example, index 1 of the CameraApiReplyRouter list expects
            // PigeonApiAspectRatioStrategy.a with code1.
            assertEquals("$router $i", (if (n.startsWith("CameraX")) n else "PigeonApi$n") + ".a" to "code$i", got)
        }

    private fun results(router: String, make: (Any, Int) -> (Any?) -> Any?, names: String) =
        names.split(' ').forEachIndexed { i, n ->
            var got: Any? = null
            // Each callback must return Unit and pass the reply its value as a one-element list,
            // so v0 given at index 0 must arrive as [v0].
            assertSame(Unit, make(BasicMessageChannel.Reply<Any?> { got = handlerBelow(router) to it }, i).invoke(o3.i<Any>("v$i")))
            assertEquals("$router $i", n to listOf("v$i"), got)
        }

    @Test fun pigeonApiMessageRouterReachesEveryHandler() = hosts("PigeonApiMessageRouter", { a, i -> PigeonApiMessageRouter(a, i) },
        "CameraSelector.a CameraSize.a CaptureRequest.a CaptureRequestOptions.b DeviceOrientationManager.c " +
            "DisplayOrientedMeteringPointFactory.a FallbackStrategy.c FocusMeteringActionBuilder.e ImageAnalysis.b ImageCapture.e " +
            "ImageProxy.b MeteringPointFactory.b PendingRecording.a Preview.d ProcessCameraProvider.e QualitySelector.a Recording.b " +
            "ResolutionStrategy.d SystemServicesManager.d VideoCapture.a")

    @Test fun pigeonHandlerRouterReachesEveryHandler() = hosts("PigeonHandlerRouter", { a, i -> PigeonHandlerRouter(a, i) },
        "CameraSelector.b CaptureRequestOptions.a DeviceOrientationManager.b FallbackStrategy.b FocusMeteringActionBuilder.c " +
            "ImageAnalysis.d ImageCapture.c ImageProxyUtils.a LiveData.c MeteringPointFactory.a Preview.f ProcessCameraProvider.g " +
            "Recorder.d Recording.a ResolutionFilter.a ResolutionSelector.b ResolutionStrategy.a SystemServicesManager.c " +
            "VideoRecordEventListener.a")

    @Test fun proxyMessageRouterReachesEveryHandler() = hosts("ProxyMessageRouter", { a, i -> ProxyMessageRouter(a, i) },
        "FallbackStrategy.d ImageAnalysis.a ImageCapture.d LiveData.b Observer.a PendingRecording.b QualitySelector.c " +
            "Recorder.a Recording.c ResolutionSelector.a ResolutionStrategy.b SystemServicesManager.a VideoCapture.c")

    @Test fun controlAndOrientationHandlersReachTheirHandlers() {
        hosts("CameraControlMessageHandler", { a, i -> CameraControlMessageHandler(a as PigeonApiCameraControl, i) }, "CameraControl.g CameraControl.a")
        hosts("DeviceOrientationMessageHandler", { a, i -> DeviceOrientationMessageHandler(a as PigeonApiDeviceOrientationManager, i) },
            "DeviceOrientationManager.a DeviceOrientationManager.d")
    }

    @Test fun pigeonChannelRouterRoutesMessagesAndReplies() {
        val g = "GeneratedCameraXLibrary$"
        val java = "Camera2CameraInfoHostApiChannels.c=Camera2CameraInfo CameraInfoHostApiChannels.e=CameraInfo " +
            "DeviceOrientationManagerHostApiChannels.handleStartListening=DeviceOrientationManager " +
            "FocusMeteringResultHostApiChannels.b=FocusMeteringResult " +
            "ImageAnalysisHostApiChannels.e=ImageAnalysis ImageCapture " +
            "InstanceManagerHostApiChannels.b=InstanceManager LiveDataHostApiChannels.b=LiveData " +
            "MeteringPointHostApiChannels.c=MeteringPoint ProcessCameraProvider " +
            "QualitySelectorHostApiChannels.b=QualitySelector RecorderHostApiChannels.c=Recorder " +
            "RecordingHostApiChannels.b=Recording ResolutionFilterHostApiChannels.b=ResolutionFilter " +
            "SystemServices VideoCaptureHostApiChannels.c=VideoCapture"
        // An entry with = keeps its handler and builds the HostApi nested in
        // GeneratedCameraXLibrary, e.g. CameraInfoHostApiChannels.e with
        // GeneratedCameraXLibrary$CameraInfoHostApi. A bare name expects a member of that HostApi
        // itself: e for ImageCapture, d for ProcessCameraProvider and b otherwise.
        val idx = java.split(' ').map { r ->
            if ('=' in r) r.replace("=", "=$g") + "HostApi"
            else "$g${r}HostApi.${mapOf("ImageCapture" to "e", "ProcessCameraProvider" to "d").getOrDefault(r, "b")}=$g${r}HostApi"
        }
        val byIndex = listOf("CameraXLibraryPigeonInstanceManagerApi\$Companion.a=CameraXLibraryPigeonInstanceManager",
            "${g}Camera2CameraControlHostApi.b=${g}Camera2CameraControlHostApi") + idx
        val pigeon = "AspectRatioStrategy.d CameraControl.b CameraInfo.a CameraSelector.c DeviceOrientationManager.e FallbackStrategy.a".split(' ')
        // 1, 4, 6, 8 and 15 are reply indexes: their messages fall to ImageAnalysis.c.
        val routes = mutableListOf<String>()
        var next = 0
        // Trace: index 0 takes byIndex[0], 2 takes byIndex[1] and 3 the Camera2CameraInfo entry.
        // The 18 entries run out at index 22, so 23 to 28 take pigeon[0] to pigeon[5], and index
        // 29 also falls to ImageAnalysis.c.
        for (i in 0..29) routes += if (i in listOf(1, 4, 6, 8, 15, 29)) "ImageAnalysis.c" else if (next < byIndex.size) byIndex[next++] else pigeon[i - 23]
        hosts("PigeonChannelRouter", { a, i -> PigeonChannelRouter(a, i) }, routes.joinToString(" "))
        // The same router also acts as a reply: at these indexes, reply must pass through the
        // named FlutterApi member, which calls the proxied Reply whose answer records that frame.
        // Index 0 is both a message route and a reply route.
        mapOf(1 to "AnalyzerFlutterApi.b", 4 to "CameraInfoFlutterApi.a", 6 to "CameraStateErrorFlutterApi.a",
            8 to "ExposureStateFlutterApi.a", 0 to "PendingRecordingFlutterApi.a").forEach { (i, h) ->
            var got: String? = null
            PigeonChannelRouter(instance(g + h.substringBefore('.') + "\$Reply") { got = handlerBelow("PigeonChannelRouter"); null }, i).reply(listOf(null))
            assertEquals(g + h, got)
        }
    }

    @Test fun replyRoutersReachEveryHandler() {
        replies("CameraApiReplyRouter", { f, i -> CameraApiReplyRouter(f, i) },
            "CameraXLibraryPigeonInstanceManagerApi AspectRatioStrategy Camera2CameraControl Camera2CameraInfo CameraCharacteristics " +
                "CameraControl CameraPermissionsError CameraState CaptureRequestKey DeviceOrientationManager ExposureState ImageCapture " +
                "Observer Recording ResolutionSelector SystemServicesManager VideoRecordEventFinalize ZoomState")
        replies("PigeonReplyRouter", { f, i -> PigeonReplyRouter(f, i) },
            "CameraCharacteristicsKey CameraInfo FocusMeteringActionBuilder ImageAnalysis LiveData MeteringPoint Preview " +
                "ResolutionInfo ResolutionStrategy VideoRecordEvent VideoRecordEventStart")
        // At index 3, onResult takes another path than reply. It must reach
        // SystemServicesManagerProxyApi.b and hand the callback the error as its argument's value.
        val error = CameraPermissionsError("CameraAccessDenied", "denied")
        var got: Any? = null
        PigeonReplyRouter({ got = handlerBelow("PigeonReplyRouter") to (it as o3.i<*>).value; null }, 3).onResult(false, error)
        assertEquals("SystemServicesManagerProxyApi.b" to error, got)
    }

    @Test fun resultRoutersReachEveryHandler() {
        results("CameraControlCallRouter", { t, i -> CameraControlCallRouter(t, i) }, "PigeonApiCameraControl\$Companion.e PigeonApiCameraControl\$Companion.h")
        results("ReplyInvoker", { t, i -> ReplyInvoker(t as BasicMessageChannel.Reply<Any?>, i) },
            "PigeonApiCameraControl\$Companion.c PigeonApiProcessCameraProvider\$Companion.c")
        results("SystemServicesCallRouter", { t, i -> SystemServicesCallRouter(t, i) },
            "PigeonApiCameraControl\$Companion.i PigeonApiSystemServicesManager\$Companion.b")
        // Index 2 of both routers casts its target to the named nested class and returns Unit for
        // a ResultCompat. A Reply in that slot fails the cast with ClassCastException.
        val done = ResultCompat(o3.i<Any>(Unit))
        assertSame(Unit, CameraControlCallRouter(instance("AnalyzerProxyApi\$AnalyzerImpl\$1"), 2).invoke(done))
        assertSame(Unit, SystemServicesCallRouter(instance("SystemServicesManagerProxyApi\$SystemServicesManagerImpl\$1"), 2).invoke(done))
        assertThrows(ClassCastException::class.java) { CameraControlCallRouter(BasicMessageChannel.Reply<Any?> {}, 2).invoke(done) }
        // CodecMessageInvoker returns Unit for a wrapped value at every index from 0 to 13, and a
        // bare Unit argument fails its cast.
        for (i in 0..13) assertSame(Unit, CodecMessageInvoker(i).invoke(o3.i<Any>(Unit)))
        assertThrows(ClassCastException::class.java) { CodecMessageInvoker(0).invoke(Unit) }
    }
}
