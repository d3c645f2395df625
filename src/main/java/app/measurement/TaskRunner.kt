/*
 * Runs one of five jobs, picked by `type`, using the untyped `input`, `payload` and `target`
 * fields. The two secondary constructors fix type 0, which sets or removes a user property, and
 * type 1, which fetches the app instance id and always passes it to a callback. Type 2 finishes a
 * scheduled job. Type 3 runs a task with a captured context installed. Any other type acknowledges
 * a received message and signals a latch when that acknowledgement completes. `toString` gives
 * type 3 a descriptive label.
 */
package app.measurement

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils

import callbacks.MultiCallback

import com.google.android.gms.internal.measurement.Ha
import com.google.android.gms.internal.measurement.La
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.db

import messaging.InlineExecutor
import messaging.MessageEnvelope
import messaging.MessengerClient
import messaging.Request

import tasks.AsyncResults

import java.util.concurrent.CountDownLatch

class TaskRunner(
    @JvmField val input: Any?,
    @JvmField val payload: Any?,
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Runnable {

    /**
     * Maps attribute to `input`, metadata to `payload` and stub to `target`, the slots that branch
     * 0 reads.
     */
    constructor(
        stub: ServiceStub,
        attribute: UserAttribute,
        metadata: AppMetadata
    ) : this(attribute, metadata, stub, 0)

    /**
     * Maps callback to `input`, metadata to `payload` and client to `target`, as branch 1 expects.
     */
    constructor(
        client: ServiceClient,
        metadata: AppMetadata,
        callback: d4_2
    ) : this(callback, metadata, client, 1)

    override fun run() {
        when (type) {
            0 -> {
                val stub = this.target as ServiceStub
                // The engine is readied before the attribute value is read or either write is
                // made.
                stub.engine.ensureReady()
                val attribute = this.input as UserAttribute
                val value = attribute.value()
                val metadata = this.payload as AppMetadata
                val engine = stub.engine
                // A null value removes the property by name; any non-null value stores the whole
                // attribute.
                if (value == null) {
                    engine.removeProperty(attribute.name, metadata)
                } else {
                    engine.setProperty(attribute, metadata)
                }
            }

            1 -> {
                val callback = this.input as d4_2
                val client = this.target as ServiceClient
                // Starts as null, so `finally` delivers null when consent is denied, no service is
                // bound, the remote call throws, or the fetch returns nothing.
                var appInstanceId: String? = null
                try {
                    val core = client.core
                    val preferences = core.preferences
                    MeasurementCore.ensureInitialized(preferences)
                    val granted = preferences.consent().isGranted(ConsentType.ANALYTICS_STORAGE)
                    val logger = core.logger
                    // Denied consent clears the id both from in-memory state and from stored
                    // preferences.
                    if (!granted) {
                        MeasurementCore.ensureLogger(logger)
                        logger.debug.log("Analytics storage consent denied; will not get app instance id")
                        val state = core.state
                        MeasurementCore.ensureActive(state)
                        state.appInstanceId.set(null)
                        MeasurementCore.ensureInitialized(preferences)
                        preferences.appInstanceId.store(null)
                    } else {
                        val service = client.service
                        if (service == null) {
                            MeasurementCore.ensureLogger(logger)
                            logger.error.log("Failed to get app instance id")
                        } else {
                            appInstanceId = service.fetchAppInstanceId(this.payload as AppMetadata)
                            // Only a non-null id overwrites state and preferences; a null fetch
                            // leaves earlier values untouched.
                            if (appInstanceId != null) {
                                val state = core.state
                                MeasurementCore.ensureActive(state)
                                state.appInstanceId.set(appInstanceId)
                                MeasurementCore.ensureInitialized(preferences)
                                preferences.appInstanceId.store(appInstanceId)
                            }
                            // Runs after any fetch that returned, even with a null id, but is
                            // skipped when the fetch throws.
                            client.onServiceUsed()
                        }
                    }
                } catch (e: RemoteException) {
                    val logger = client.core.logger
                    MeasurementCore.ensureLogger(logger)
                    logger.error.logWith(e, "Failed to get app instance id")
                } finally {
                    // The callback always receives the result, even when the lookup failed
                    val dispatcher = client.core.dispatcher
                    MeasurementCore.ensureInitialized(dispatcher)
                    dispatcher.deliverString(appInstanceId, callback)
                }
            }

            2 -> {
                // The log line comes before the job is finished with the parameters stored in
                // `target`.
                val helper = this.input as JobHelper
                (this.payload as Logger).verbose.log("AppMeasurementJobService processed last upload request.")
                (helper.host as JobHost).finishJob(this.target as JobParameters)
            }

            3 -> {
                // The task runs only while the captured reference is still null; otherwise the
                // branch throws before touching the context.
                if ((this.input as kotlin.jvm.internal.Ref.ObjectRef<*>).element != null) {
                    throw NullPointerException()
                }
                val context = this.payload as db
                val task = this.target as ScheduledTask
                // Runs the task with the captured context installed, then restores the previous one
                val current = La.c()
                val previous = La.b(current, context)
                try {
                    task.run()
                } catch (e: Throwable) {
                    Ha.a(e)
                    // Rethrows the same throwable after passing it to `Ha.a`, so the caller still
                    // sees the failure while `finally` restores the context.
                    throw e
                } finally {
                    La.b(current, previous)
                }
            }

            else -> {
                val envelope = this.payload as MessageEnvelope
                val intent = envelope.intent
                val messageId = intent.getStringExtra("google.message_id")
                // The id comes from "google.message_id", falling back to "message_id". When both
                // are missing or empty, the result is already complete with null and nothing is
                // sent.
                val result = if (TextUtils.isEmpty(messageId ?: intent.getStringExtra("message_id"))) {
                    AsyncResults.completed(null)
                } else {
                    val bundle = Bundle()
                    val idIntent = envelope.intent
                    val idExtra = idIntent.getStringExtra("google.message_id")
                    bundle.putString("google.message_id", idExtra ?: idIntent.getStringExtra("message_id"))
                    val productIntent = envelope.intent
                    // The product id is added only when the extra is present, so the default 0 is
                    // never put into the bundle.
                    val productId = if (productIntent.hasExtra("google.product_id")) {
                        productIntent.getIntExtra("google.product_id", 0)
                    } else {
                        null
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId)
                    }
                    bundle.putBoolean("supports_message_handled", true)
                    val client = MessengerClient.getInstance(this.input as Context)
                    // The id is read and advanced under the client's lock so that concurrent
                    // senders get distinct ids; with `nextRequestId` at 5, this request uses 5 and
                    // leaves 6.
                    val requestId = synchronized(client) {
                        client.nextRequestId++
                    }
                    // The value returned by `send` becomes `result` for this branch.
                    client.send(Request(requestId, 2, bundle))
                }
                val executor = InlineExecutor.INSTANCE
                val countDownLatch = this.target as CountDownLatch
                // The latch is handed to a callback registered on either kind of result, through
                // an executor that runs it inline.
                result.addListener(executor, MultiCallback(countDownLatch, 7))
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            3 -> {
                val task = this.target as ScheduledTask
                val str = task.toString()
                // The capacity adds 14 for the 13 characters of "propagating=[" plus the closing
                // bracket.
                StringBuilder(str.length + 14).append("propagating=[").append(task).append("]")
                    .toString()
            }

            else -> super.toString()
        }
    }
}
