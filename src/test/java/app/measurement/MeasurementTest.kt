/*
 * Drives the measurement tasks against a fake remote service inside Robolectric's Android
 * environment. Each test builds one task, runs it synchronously and checks what it left behind:
 * bundles in results, the client's service and retry executor, preferences, a finished job or
 * messages to a bound Messenger. The calls counter shows whether a task reached the service at
 * all.
 */
package app.measurement

import android.app.job.JobParameters
import android.content.*
import android.os.*
import callbacks.ValueHolder
import com.google.android.gms.internal.measurement.*
import connection.ConnectionStatus
import java.io.File
import java.util.concurrent.*
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import messaging.MessageEnvelope
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    private val context = RuntimeEnvironment.getApplication()
    private val core = MeasurementCore(context)
    private val results = ArrayList<Bundle>()
    private val receiver = d4_2 { results.add(it) }
    private var calls = 0

    /**
     * Both methods bump calls before checking id, so a null id counts as a reached service that
     * then throws RemoteException; a non-null id returns props or the id.
     */
    private fun service(id: String?, props: List<UserAttribute> = emptyList()) = object : MeasurementService {
        override fun getConditionalUserProperties(p: String, o: String, app: AppInfo) = props.also { calls++; id ?: throw RemoteException() }
        override fun fetchAppInstanceId(app: AppMetadata) = id.also { calls++; id ?: throw RemoteException() }
    }

    private fun client(service: MeasurementService?) = ServiceClient(core) { service }.also { it.service = service }

    @Test
    fun conditionalPropertiesAlwaysReachTheCallback() {
        // Three cases: no service, a service that throws, and one answering a single property; all
        // three must still produce a bundle.
        val clients = listOf(client(null), client(service(null)), client(service("x", listOf(UserAttribute("tier", 5L)))))
        clients.forEach { ConditionalPropertiesFetcher(it, "pkg", "app", AppInfo("app"), receiver).run() }
        val lists = results.map { it.getParcelableArrayList<Bundle>("r")!! }
        assertEquals(listOf(0, 0, 1), lists.map { it.size })
        assertEquals("tier" to 5L, lists[2][0].let { it.getString("name") to it.getLong("value") })
    }

    @Test
    fun status7777RetriesOnceAfterTheDelayOthersReportUnavailable() {
        val c = client(service("x"))
        // Status 7777 disconnects and schedules one retry; the first run creates the executor and
        // later runs reuse it.
        val retry = DelayedUploadTask(ServiceConnectionCallback(c), ConnectionStatus(7777))
        retry.run()
        val executor = c.retryExecutor as ScheduledThreadPoolExecutor
        assertEquals(listOf(null, 1, 1), listOf(c.service, executor.corePoolSize, executor.queue.size))
        // The retry is queued about 60000 ms out; the lower bound of 59000 allows for time spent
        // since scheduling.
        assertTrue((executor.queue.first() as ScheduledFuture<*>).getDelay(TimeUnit.MILLISECONDS) in 59000..60000)
        c.service = service("x")
        retry.run()
        assertSame(executor, c.retryExecutor)
        assertNull(c.service)
        executor.shutdownNow()
        // Kind 2 runs by hand the retry that shutdownNow dropped from the queue, and the client
        // ends up with a service again.
        DispatchRunnable(retry, 2).run()
        assertNotNull(c.service)
        val other = client(service("x"))
        DelayedUploadTask(ServiceConnectionCallback(other), ConnectionStatus(8)).run()
        // Any other status, here 8, only clears the service, so both service and retryExecutor
        // must be null.
        assertNull(other.service ?: other.retryExecutor)
    }

    @Test
    fun userPropertiesAndAppInstanceId() {
        val props = PreferenceStore(context, "props")
        val stub = ServiceStub(MeasurementEngine(props))
        // Attributes are stored under app:name, so tier for app lands at app:tier; a null value
        // removes the key rather than storing null.
        TaskRunner(stub, UserAttribute("tier", "gold"), AppMetadata("app")).run()
        assertEquals("gold", props.preferences.getString("app:tier", null))
        TaskRunner(stub, UserAttribute("tier", null), AppMetadata("app")).run()
        assertFalse(props.preferences.contains("app:tier"))
        val prefs = core.preferences.preferences
        TaskRunner(client(service("id1")), AppMetadata("app"), receiver).run()
        assertEquals(listOf("id1", "id1"), listOf(core.state.appInstanceId.get(), prefs.getString("app_instance_id", null)))
        TaskRunner(client(service(null)), AppMetadata("app"), receiver).run()
        // With ANALYTICS_STORAGE denied, the third fetch never reaches its service, which is why
        // calls stays at 2, and it clears the cached id from both state and preferences.
        prefs.edit().putStringSet("consent_denied", setOf("ANALYTICS_STORAGE")).commit()
        TaskRunner(client(service("id2")), AppMetadata("app"), receiver).run()
        assertEquals(2, calls)
        assertNull(core.state.appInstanceId.get())
        assertFalse(prefs.contains("app_instance_id"))
        assertEquals(listOf("id1", null, null), results.map { it.getString("r") })
    }

    @Test
    fun jobFinishedAndContextPropagation() {
        var finished: JobParameters? = null
        val host = object : ContextWrapper(context), JobHost {
            override fun finishJob(params: JobParameters) { finished = params }
        }
        val params = Shadow.newInstanceOf(JobParameters::class.java)
        TaskRunner(JobHelper(host), core.logger, params, 2).run()
        assertSame(params, finished)
        val ctx = db()
        var seen: db? = null
        val task = object : ScheduledTask {
            override fun run() { seen = La.a(); throw IllegalStateException() }
        }
        // Kind 3 runs task with ctx in place: during the task La.a() yields ctx, and after the
        // task throws it yields null again, while the exception still propagates.
        val runner = TaskRunner(Ref.ObjectRef<Any>(), ctx, task, 3)
        assertThrows(IllegalStateException::class.java) { runner.run() }
        assertSame(ctx, seen)
        assertNull(La.a())
    }

    @Test
    fun messageHandledAck() {
        val latch = CountDownLatch(3)
        // An intent without any message id still counts the latch down, from 3 to 2.
        TaskRunner(context, MessageEnvelope(Intent()), latch, 4).run()
        assertEquals(2, latch.count)
        val sent = ArrayList<Message>()
        // The fake copies each message because the original is recycled once the handler returns,
        // and it acknowledges by echoing arg1 back.
        val gms = Messenger(Handler(Looper.getMainLooper()) { m ->
            sent.add(Message.obtain(m))
            m.replyTo.send(Message.obtain(null, 0, m.arg1, 0))
            true
        })
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName("com.google.android.gms", "S"), gms.binder)
        TaskRunner(context, MessageEnvelope(Intent().putExtra("message_id", "m1").putExtra("google.product_id", 7)), latch, 4).run()
        // The id may come as message_id or google.message_id; a missing product id arrives as 0.
        TaskRunner(context, MessageEnvelope(Intent().putExtra("google.message_id", "m2")), latch, 4).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, latch.count)
        assertEquals(listOf(0 to 2, 1 to 2), sent.map { it.arg1 to it.what })
        assertEquals(listOf(Triple("m1", 7, true), Triple("m2", 0, true)),
            sent.map { it.data.run { Triple(getString("google.message_id"), getInt("google.product_id"), getBoolean("supports_message_handled")) } })
    }

    @Test
    fun dispatchFactoryProviders() {
        val clock = object : time.TimeSource {}
        val lookup = object : backend.BackendLookup {}
        DispatchFactory(transport.ContextHolder(context), inject.ValueProvider { clock }, providers.LazyProvider { lookup }, 2).get() as backend.BackendRegistry
        val file = sessions.DataFileProducer(context, 0)()
        file.parentFile!!.mkdirs()
        // A corrupt data file: the store built next must read it as empty {} and rewrite the file
        // to match.
        file.writeText("{broken")
        val serializer = provision.InstanceProvider { sessions.SessionDataSerializer() }
        val store = DispatchFactory(ValueHolder(context), ValueHolder(kotlinx.coroutines.Dispatchers.IO), serializer, 0).get()
        assertEquals("{}", runBlocking { (store as androidx.datastore.core.DataStore<*>).data.first() }.toString())
        assertEquals("{}", file.readText())
        val tracker = messaging.RequestTracker().apply { pending["k"] = tasks.Completion() }
        val timer = Executors.newSingleThreadScheduledExecutor()
        val timeout = timer.schedule({}, 1, TimeUnit.HOURS)
        // Kind 5 removes key k from pending and cancels the hour-long timeout.
        DispatchFactory(tracker, "k", timeout, 5).onComplete(null)
        assertTrue(tracker.pending.isEmpty() && timeout.isCancelled)
        timer.shutdown()
        // Kind 1 names the library inside the app's lib directory; mapLibraryName turns flutter
        // into the platform name, such as libflutter.so on Linux.
        assertEquals(File(context.getDir("lib", 0), System.mapLibraryName("flutter")), DispatchFactory(1).libraryFile(context))
    }
}
