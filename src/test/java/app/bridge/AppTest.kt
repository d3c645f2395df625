/*
 * Exercises the app's Android bridge under Robolectric: the activity's speech, push-token and
 * start channels, an uploader that posts gzipped JSON over HTTP, JSON record readers, a cursor
 * check, and an audio handler that replies on the main looper. Calls go from the Dart side of the
 * activity's engine, and Answer turns each outcome into short text such as "ok:value" or
 * "err:CODE", so assertions compare strings. The upload test runs a local HttpServer on a free
 * port and records the body and headers the client sent.
 */
package app.bridge

import android.database.MatrixCursor
import android.os.Looper
import android.speech.tts.TextToSpeech.QUEUE_FLUSH
import android.util.JsonReader
import audioevents.AudioEventChannel
import audioplayer.GlobalEventsHolder
import com.google.firebase.messaging.FirebaseMessaging
import com.nylo.nylo_app.MainActivity
import com.sun.net.httpserver.HttpServer
import encoders.TransportException
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.*
import json.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import tasks.TaskUtils
import transport.CctBackend
import java.net.*
import java.util.zip.*

class Answer : MethodChannel.Result {
    // Holds only the latest outcome; it stays null until a reply arrives, which lets a test see
    // that no answer has been given yet.
    var got: String? = null
    override fun success(result: Any?) { got = "ok:$result" }
    // Only the error code is kept; message and details are dropped.
    override fun error(code: String, message: String?, details: Any?) { got = "err:$code" }
    override fun notImplemented() { got = "none" }
}

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startSetsUpChannelsAndKeepsToken() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reads the Answer right after invoking, so a reply delivered later shows up here as null.
        val call = { channel: String, method: String, args: Any? ->
            Answer().also { MethodChannel(app.flutterEngine.dartExecutor.dartSide, channel).invokeMethod(method, args, it) }.got
        }
        val tts = MainActivity.TTS_CHANNEL
        // Before the speech engine reports init, speak is refused with TTS_NOT_READY.
        assertEquals("err:TTS_NOT_READY", call(tts, "speak", mapOf("language" to "vi")))
        val shadow = shadowOf(app.tts)
        // onInit(0) reports success to the listener the activity registered, after which speak is
        // accepted.
        shadow.onInitListener.onInit(0)
        assertEquals("ok:null", call(tts, "speak", mapOf("text" to "Xin chào", "language" to "vi-VN")))
        // The text is queued with QUEUE_FLUSH, so any earlier utterance is dropped.
        assertEquals("Xin chào" to QUEUE_FLUSH, shadow.lastSpokenText to shadow.queueMode)
        // Missing text gives INVALID_ARGUMENT, a list in place of a map gives ERROR, and stop is
        // answered as not implemented.
        assertEquals(listOf("err:INVALID_ARGUMENT", "err:ERROR", "none"),
            listOf(call(tts, "speak", mapOf("language" to "vi")), call(tts, "speak", listOf("x")), call(tts, "stop", null)))
        val prefs = app.getSharedPreferences(MainActivity.PREFS, 0)
        // A failed token task goes through the adapter; the stored token checked below still
        // equals the one FirebaseMessaging returns.
        ActionAdapter(0, app, prefs).onComplete(TaskUtils.failedTask(Exception()))
        val token = FirebaseMessaging.getInstance().token.result
        // getFCMToken answers with the kept token, an unknown method is not implemented, and start
        // on the other channel is answered NOT_SUPPORTED.
        assertEquals(listOf(token, "ok:$token", "none", "err:NOT_SUPPORTED"), listOf(prefs.getString("fcm_token", null),
            call(MainActivity.FCM_CHANNEL, "getFCMToken", null), call(MainActivity.FCM_CHANNEL, "x", null), call(MainActivity.EKYC_CHANNEL, "start", 1)))
        app.fcmToken = null
        // With no token kept, getFCMToken answers UNAVAILABLE rather than a null success.
        assertEquals("err:UNAVAILABLE", call(MainActivity.FCM_CHANNEL, "getFCMToken", null))
    }

    @Test
    fun uploadPostsGzippedJsonAndMapsAnswers() {
        // Port 0 lets the system pick a free port; the real one is read from server.address when
        // the URLs are built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val seen = ArrayList<Any?>()
        server.createContext("/") { ex ->
            seen.addAll(listOf(GZIPInputStream(ex.requestBody).reader().readText(), ex.requestHeaders.getFirst("Content-Encoding"), ex.requestHeaders.getFirst("X-Goog-Api-Key")))
            when (ex.requestURI.path) {
                "/ok" -> {
                    ex.responseHeaders.add("Content-Encoding", "gzip")
                    ex.sendResponseHeaders(200, 0)
                    // nextRequestWaitMillis is sent as the string "1234" and expected back as
                    // 1234L, so the client parses it as a number; the unknown x field is ignored.
                    GZIPOutputStream(ex.responseBody).use { it.write("""{"x":[1],"nextRequestWaitMillis":"1234"}""".toByteArray()) }
                }
                "/moved" -> { ex.responseHeaders.add("Location", "http://127.0.0.1/new"); ex.sendResponseHeaders(302, -1) }
                else -> ex.sendResponseHeaders(503, -1)
            }
            ex.close()
        }
        server.start()
        // Fallback for types with no registered encoder: it throws TransportException, which the
        // upload reports as code 400.
        val reject = ObjectEncoder { v, _ -> throw TransportException("$v") }
        // A Pair is written as an items array; the null none field does not appear in the expected
        // JSON.
        val pair = ObjectEncoder { v, e -> e.add("items", (v as Pair<*, *>).toList()).add("none", null) }
        val backend = CctBackend(DataEncoder(EncoderContext(mapOf(Pair::class.java to pair), emptyMap(), reject, true)), 5000)
        val upload = { path: String, body: Any? ->
            MultiHandler(backend, 0).upload(CctBackend.HttpRequest(URL("http://127.0.0.1:${server.address.port}$path"), body, "key")).run { listOf(code, redirectUrl, nextRequestWaitMillis) }
        }
        try {
            assertEquals(listOf<Any?>(200, null, 1234L), upload("/ok", mapOf("logs" to Pair("a", 2))))
            assertEquals(listOf("""{"logs":{"items":["a",2]}}""", "gzip", "key"), seen)
            assertEquals(listOf<Any?>(302, URL("http://127.0.0.1/new"), 0L), upload("/moved", 1))
            assertEquals(listOf<Any?>(503, null, 0L), upload("/gone", 1))
            // Any() has no encoder, so encoding fails and the result code is 400.
            assertEquals(400, upload("/ok", Any())[0])
        } finally {
            server.stop(0)
        }
        // Once the server has stopped, the connection fails and the upload reports 500.
        assertEquals(500, upload("/ok", 1)[0])
    }

    @Test
    fun readsRecordsAndContext() {
        // Returns the parsed value, or the exception message if parsing throws, so one
        // assertEquals covers both outcomes.
        val parse = { kind: Int, json: String -> runCatching { ChannelHandler(kind).parse(JsonReader(json.reader())) }.let { it.getOrNull() ?: it.exceptionOrNull()!!.message } }
        // The unknown x field is skipped, and the base64 uuid field is decoded into the second
        // field of the result.
        assertEquals(w1.ModuleInfo("libapp", "id-1", 0, 4096), parse(0, """{"baseAddress":0,"size":4096,"name":"libapp","x":[1],"uuid":"aWQtMQ=="}"""))
        // Every missing required field is named in the message, with size before name.
        assertEquals("Missing required properties: size name", parse(0, """{"baseAddress":5}"""))
        assertEquals(w1.NativeLibraryInfo("arm64", "libc.so", "b1"), parse(22, """{"libraryName":"libc.so","arch":"arm64","buildId":"b1"}"""))
        assertEquals("Missing required properties: arch buildId", parse(22, """{"libraryName":"l"}"""))
        // apply reports whether the cursor has rows: false while it is empty, true once a row is
        // added.
        MatrixCursor(arrayOf("a")).use { c -> assertEquals(false, ChannelHandler(0).apply(c)); c.addRow(arrayOf(1)); assertEquals(true, ChannelHandler(0).apply(c)) }
        val context = RuntimeEnvironment.getApplication()
        // extract returns the application's targetSdkVersion as text.
        assertEquals(context.applicationInfo.targetSdkVersion.toString(), ChannelHandler(0).extract(context))
    }

    @Test
    fun otherKindsHandCallsToTheAudioHandlerOnTheMainThread() {
        val handler = MultiHandler(GlobalEventsHolder(AudioEventChannel(EventChannel(DartExecutor(), "audio"))), 3)
        val answer = Answer().apply { handler.onMethodCall(MethodCall("play", null), this) }
        // onMethodCall does not answer on the calling stack; the reply is posted to the main
        // looper.
        assertEquals(null, answer.got)
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper is idled, the play call is answered as not implemented.
        assertEquals("none", answer.got)
    }
}
