/*
 * Checks report and settings plumbing: the headers and query parameters built from a
 * SettingsRequest, where the settings file lives, the kinds of ReportTask and ReportHolder, and
 * one-way binder calls. Remote is a fake binder that captures what the code under test writes, so
 * each call's transaction code, flags and arguments can be compared.
 */
package crash.report

import android.os.*
import app.file.FileStore
import app.measurement.DispatchFactory
import app.measurement.UploadHandler
import com.google.android.gms.internal.measurement.*
import com.google.common.util.concurrent.*
import install.InstallIds
import java.io.File
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import supply.ValueSupplier
import tasks.PendingTask

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    /**
     * Records the transaction code, flags and decoded arguments; enforceInterface throws first if
     * the caller wrote a different interface token.
     */
    class Remote(val descriptor: String, val read: (Parcel) -> Any?) : Binder() {
        var code = 0; var flags = 0; var got: Any? = null
        override fun onTransact(c: Int, d: Parcel, r: Parcel?, f: Int): Boolean {
            code = c; flags = f; d.enforceInterface(descriptor); got = read(d); return true
        }
    }

    @Test
    fun settingsRequestHeadersAndParams() {
        val full = SettingsRequest("app", "Pixel", "35", "15", { InstallIds("fid") }, "12", "1.2", 4, "inst")
        val bare = SettingsRequest(null, null, null, null, { InstallIds(null) }, "12", "1.2", 4, "")
        val (r1, r2) = listOf(full, bare).map { s -> request.HttpGetRequest("u").also { ReportTask.applyHeaders(it, s) } }
        val fixed = mapOf("X-CRASHLYTICS-API-CLIENT-TYPE" to "android", "X-CRASHLYTICS-API-CLIENT-VERSION" to "20.0.6", "Accept" to "application/json")
        // Without optional values, only the three fixed headers are sent.
        assertEquals(fixed, r2.headers)
        assertEquals(fixed + mapOf("X-CRASHLYTICS-GOOGLE-APP-ID" to "app", "X-CRASHLYTICS-DEVICE-MODEL" to "Pixel", "X-CRASHLYTICS-OS-BUILD-VERSION" to "35",
            "X-CRASHLYTICS-OS-DISPLAY-VERSION" to "15", "X-CRASHLYTICS-INSTALLATION-ID" to "fid"), r1.headers)
        val params = mapOf("build_version" to "12", "display_version" to "1.2", "source" to "4")
        assertEquals(params + ("instance" to "inst"), ReportTask.buildParams(full))
        // An empty instance string adds no instance parameter, and source 4 is sent as the text 4.
        assertEquals(params, ReportTask.buildParams(bare))
    }

    @Test
    fun settingsFileAndHolderKinds() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "reports")
        // The settings file is com.crashlytics.settings.json inside the reports directory handed
        // to FileStore.
        assertEquals(File(dir, "com.crashlytics.settings.json"), ReportHolder(FileStore(dir.parentFile!!, dir, ".json")).value)
        val pool = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor())
        val ctx = db()
        La.b(La.c(), ctx)
        val step = AsyncFunction<Any, Any> { Futures.immediateFuture(listOf(it, La.a())) }
        // Kind 6 runs ma with the step on pool, and the step's La.a() must return ctx, the value
        // La.b set before the call.
        val future = ReportHolder(ma(Futures.immediateFuture(2), step, pool), 6).call()
        La.b(La.c(), null)
        assertEquals(listOf(2, ctx), future.get(5, TimeUnit.SECONDS))
        pool.shutdown()
    }

    @Test
    fun reportTaskKinds() {
        val latch = CountDownLatch(2)
        // Kind 1 counts the latch down once per completion, so two completions bring it to 0.
        repeat(2) { ReportTask(latch, 1).onComplete(PendingTask()) }
        assertEquals(0, latch.count)
        val scheduler = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor())
        val scheduled = ReportTask(ValueSupplier { scheduler }, 0).get() as ScheduledFuture<*>
        // Kind 0 schedules on the supplied scheduler about 10000 ms ahead; the lower bound of 9000
        // allows for elapsed time.
        assertTrue(scheduled.getDelay(TimeUnit.MILLISECONDS) in 9000..10000)
        scheduler.shutdownNow()
        var response: List<Any?>? = null
        val body = byteArrayOf(1)
        // Kind 1 forwards all five response arguments unchanged to the handler.
        ReportTask(UploadHandler { n, s, e, b, h -> response = listOf(n, s, e, b, h) }, 1).onResponse("up", 204, null, body, emptyMap())
        assertEquals(listOf("up", 204, null, body, emptyMap<String, Any>()), response)
        val pending = ReportTask(1)
        val task = (pending.delegate as ReportHolder).value as PendingTask<*>
        // cancelPending completes the pending task successfully rather than failing it.
        pending.cancelPending()
        assertTrue(task.isSuccessful)
        // A null first argument combined with FileUtils is rejected at construction.
        assertThrows(IllegalArgumentException::class.java) { ReportTask(null, app.dispatch.FileUtils) }
    }

    @Test
    fun oneWayServiceCalls() {
        val clearcut = Remote("com.google.android.gms.clearcut.internal.IClearcutLoggerService") { it.readInt() to it.createByteArray()!!.toList() }
        val sent = tasks.Completion()
        ReportTask(client.ReportPayload(byteArrayOf(5, 6)), 4).accept(logging.LoggingClient(clearcut), sent)
        // Kind 4 sends transaction 1 one-way, writing the int 1 before the payload bytes, then
        // completes sent.
        assertEquals(listOf(1, IBinder.FLAG_ONEWAY, 1 to listOf<Byte>(5, 6)), listOf(clearcut.code, clearcut.flags, clearcut.got))
        assertTrue(sent.task.isSuccessful)

        val measurement = Remote(T6.DESCRIPTOR) { it.readStrongBinder() to it.createByteArray()!!.toList() }
        // Through T6 the byte call uses transaction 31 and passes a callback binder that arrives
        // as an N6.
        ReportHolder(u7(byteArrayOf(3)), 4).accept(U6(T6(measurement)), tasks.Completion())
        val (callback, bytes) = measurement.got as Pair<*, *>
        assertEquals(listOf(31, IBinder.FLAG_ONEWAY, listOf<Byte>(3)), listOf(measurement.code, measurement.flags, bytes))
        assertTrue(callback is N6)

        val event = Remote(T6.DESCRIPTOR) { it.readString() to it.readStrongBinder() }
        // The named event call uses transaction 28 and passes its callback as an M6.
        DispatchFactory(O6.k, "name", api.CallbackHolder {}, 4).accept(U6(T6(event)), null)
        val (name, callback2) = event.got as Pair<*, *>
        assertEquals(listOf(28, IBinder.FLAG_ONEWAY, "name"), listOf(event.code, event.flags, name))
        assertTrue(callback2 is M6)
    }
}
