package app.bridge

import android.content.Context
import android.database.MatrixCursor
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.JsonReader
import org.robolectric.RuntimeEnvironment
import audioevents.AudioEventChannel
import audioplayer.GlobalEventsHolder
import com.nylo.nylo_app.MainActivity
import com.sun.net.httpserver.HttpServer
import encoders.TransportException
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import json.DataEncoder
import json.EncoderContext
import json.ObjectEncoder
import json.RequestEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tasks.Completion
import transport.CctBackend
import java.io.StringReader
import java.net.InetSocketAddress
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** Records what a MethodChannel.Result was told. */
class Answer : MethodChannel.Result {
    var got: String? = null
    override fun success(result: Any?) { got = "ok:$result" }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { got = "err:$errorCode" }
    override fun notImplemented() { got = "none" }
}

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private fun call(activity: MainActivity, channel: String, method: String, args: Any?) =
        Answer().also { MethodChannel(activity.flutterEngine.dartExecutor.dartSide, channel).invokeMethod(method, args, it) }.got

    @Test
    fun startSetsUpChannelsAndKeepsToken() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val speak = mapOf("text" to "Xin chào", "language" to "vi-VN")
        assertEquals("err:TTS_NOT_READY", call(activity, MainActivity.TTS_CHANNEL, "speak", mapOf("language" to "vi")))
        val shadow = shadowOf(activity.tts)
        shadow.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("ok:null", call(activity, MainActivity.TTS_CHANNEL, "speak", speak))
        assertEquals("Xin chào", shadow.lastSpokenText)
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadow.queueMode)
        assertEquals("err:INVALID_ARGUMENT", call(activity, MainActivity.TTS_CHANNEL, "speak", mapOf("language" to "vi")))
        assertEquals("err:ERROR", call(activity, MainActivity.TTS_CHANNEL, "speak", listOf("x")))
        assertEquals("none", call(activity, MainActivity.TTS_CHANNEL, "stop", null))
        // A2/A3: the messaging stand-in has no token to give, so none is kept until a token task succeeds.
        assertEquals("err:UNAVAILABLE", call(activity, MainActivity.FCM_CHANNEL, "getFCMToken", null))
        val prefs = activity.getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE)
        val failed = Completion().apply { fail(Exception("offline")) }
        ActionAdapter(0, activity, prefs).onComplete(failed.task)
        assertNull(activity.fcmToken)
        ActionAdapter(0, activity, prefs).onComplete(Completion().apply { complete("tok-1") }.task)
        assertEquals("tok-1", prefs.getString("fcm_token", null))
        assertEquals("ok:tok-1", call(activity, MainActivity.FCM_CHANNEL, "getFCMToken", null))
        assertEquals("none", call(activity, MainActivity.FCM_CHANNEL, "deleteToken", null))
        assertEquals("err:NOT_SUPPORTED", call(activity, MainActivity.EKYC_CHANNEL, "startEkyc", mapOf("id" to 1)))
    }

    @Test
    fun uploadPostsGzippedJsonAndMapsAnswers() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var body = ""
        val headers = HashMap<String, String?>()
        server.createContext("/") { ex ->
            body = GZIPInputStream(ex.requestBody).reader().readText()
            listOf("Content-Encoding", "Content-Type", "X-Goog-Api-Key").forEach { headers[it] = ex.requestHeaders.getFirst(it) }
            val answer = when (ex.requestURI.path) {
                "/ok" -> """{"other":[1],"nextRequestWaitMillis":"1234"}"""
                "/moved" -> { ex.responseHeaders.add("Location", "http://127.0.0.1/new"); ex.sendResponseHeaders(302, -1); return@createContext ex.close() }
                else -> { ex.sendResponseHeaders(503, -1); return@createContext ex.close() }
            }
            ex.responseHeaders.add("Content-Encoding", "gzip")
            ex.sendResponseHeaders(200, 0)
            GZIPOutputStream(ex.responseBody).use { it.write(answer.toByteArray()) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val reject = ObjectEncoder { v, _ -> throw TransportException("no encoder for $v") }
        val list = ObjectEncoder { v, e -> e.add("items", (v as Pair<*, *>).toList()).add("none", null) }
        val backend = CctBackend(DataEncoder(EncoderContext(mapOf(Pair::class.java to list), emptyMap(), reject, true)), 5000)
        val upload = { path: String, body: Any? -> MultiHandler(backend, 0).upload(CctBackend.HttpRequest(URL(base + path), body, "key")) }
        try {
            val ok = upload("/ok", mapOf("logs" to Pair("a", 2)))
            assertEquals(200 to 1234L, ok.code to ok.nextRequestWaitMillis)
            assertEquals("""{"logs":{"items":["a",2]}}""", body)
            assertEquals(mapOf("Content-Encoding" to "gzip", "Content-Type" to "application/json", "X-Goog-Api-Key" to "key"), headers)
            val moved = upload("/moved", 1)
            assertEquals(302 to URL("http://127.0.0.1/new"), moved.code to moved.redirectUrl)
            assertEquals(503, upload("/gone", 1).code)
            assertEquals(400, upload("/ok", Any()).code)
        } finally {
            server.stop(0)
        }
        assertEquals(500, upload("/ok", 1).code)
    }

    @Test
    fun readsRecordsAndContext() {
        val module = ChannelHandler(0)
        assertEquals(w1.ModuleInfo("libapp", "id-1", 0, 4096),
            module.parse(JsonReader(StringReader("""{"baseAddress":0,"size":4096,"name":"libapp","x":[1],"uuid":"aWQtMQ=="}"""))))
        val missing = runCatching { module.parse(JsonReader(StringReader("""{"baseAddress":5}"""))) }.exceptionOrNull()
        assertEquals("Missing required properties: size name", missing?.message)
        val lib = ChannelHandler(22)
        assertEquals(w1.NativeLibraryInfo("arm64", "libc.so", "b1"),
            lib.parse(JsonReader(StringReader("""{"libraryName":"libc.so","arch":"arm64","buildId":"b1"}"""))))
        assertEquals("Missing required properties: arch buildId",
            runCatching { lib.parse(JsonReader(StringReader("""{"libraryName":"l"}"""))) }.exceptionOrNull()?.message)
        val cursor = MatrixCursor(arrayOf("a"))
        assertEquals(false, module.apply(cursor))
        cursor.addRow(arrayOf(1))
        assertEquals(true, module.apply(cursor.apply { close() }))
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.applicationInfo.targetSdkVersion.toString(), module.extract(context))
    }

    @Test
    fun otherKindsHandCallsToTheAudioMethodHandlerOnTheMainThread() {
        val dart = DartExecutor()
        val events = ArrayList<Any?>()
        dart.dartSide.setMessageHandler("audio.global") { msg, _ -> events.add(StandardMessageCodec.INSTANCE.decodeMessage(msg)) }
        val handler = MultiHandler(GlobalEventsHolder(AudioEventChannel(EventChannel(dart, "audio.global"))), 3)
        MethodChannel(dart.dartSide, "audio.global").invokeMethod("listen", null)
        val log = Answer().also { handler.onMethodCall(MethodCall("emitLog", mapOf("message" to "hi")), it) }
        val other = Answer().also { handler.onMethodCall(MethodCall("play", null), it) }
        assertNull(log.got)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ok:1", "none"), listOf(log.got, other.got))
        assertEquals(listOf(listOf(mapOf("event" to "audio.onLog", "value" to "hi"))), events)
    }
}
