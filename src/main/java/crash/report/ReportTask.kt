/*
 * Holds a delegate and a kind code, and acts as one of several callbacks depending on which
 * constructor built it. It can add settings-request headers and query parameters, resolve or
 * schedule values, forward upload responses, count down a latch, or send a payload over a logging
 * binder. Each instance method casts delegate to the type it expects, so it works only for the
 * matching kind.
 */
package crash.report

import app.dispatch.FileUtils
import app.measurement.UploadHandler
import app.measurement.UploadListener
import android.text.TextUtils
import binder.Parcels
import binder.ServiceProxy
import binding.LazyBinding
import client.ReportPayload
import client.ServiceClient
import com.google.android.gms.internal.measurement.h9
import concurrent.TaskScheduler
import futures.ScheduledListeningExecutor
import install.InstallIds
import logging.LoggingApi
import logging.LoggingClient
import logging.LoggingService
import pool.ConnectionCache
import provision.BoundFactory
import provision.InstanceProvider
import remote.RemoteCallHandler
import remote.RemoteListener
import request.HttpGetRequest
import supply.ValueSupplier
import tasks.Completion
import tasks.OnCompleteListener
import tasks.PendingTask
import tasks.Task
import wiring.Transport
import app.tasks.TransportHolder
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ReportTask : BoundFactory, LazyBinding, ValueSupplier, OnCompleteListener<Void>, UploadListener, RemoteCallHandler {

    /* Wrapped object; its type depends on kind */
    var delegate: Any? = null

    val kind: Int

    public companion object {

        /**
         * Fixed client headers are always added; each optional header is added only when its value
         * is non-null, and the installation ID is read from the provider on every call.
         */
        fun applyHeaders(request: HttpGetRequest, spec: SettingsRequest) {
            spec.googleAppId?.let {
                request.header("X-CRASHLYTICS-GOOGLE-APP-ID", it)
            }
            request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            request.header("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.6")
            request.header("Accept", "application/json")
            spec.deviceModel?.let {
                request.header("X-CRASHLYTICS-DEVICE-MODEL", it)
            }
            spec.osBuildVersion?.let {
                request.header("X-CRASHLYTICS-OS-BUILD-VERSION", it)
            }
            spec.osDisplayVersion?.let {
                request.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", it)
            }
            val installationId = (spec.installIdProvider.getInstallIds() as InstallIds).installationId
            installationId?.let {
                request.header("X-CRASHLYTICS-INSTALLATION-ID", it)
            }
        }

        /**
         * Example: build "12", display "1.0" and a null or empty instance ID give three keys with
         * no "instance" entry; source is stored as its string form.
         */
        fun buildParams(spec: SettingsRequest): HashMap<String, Any?> {
            val hashMap = HashMap<String, Any?>()
            hashMap["build_version"] = spec.buildVersion
            hashMap["display_version"] = spec.displayVersion
            hashMap["source"] = spec.source.toString()
            val instanceId = spec.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                hashMap["instance"] = instanceId
            }
            return hashMap
        }
    }

    constructor(url: String?, fileUtils: FileUtils) {
        kind = 0
        // A null url is rejected with IllegalArgumentException instead of being stored.
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        delegate = url
    }

    constructor(instance: Any?, kind: Int) {
        this.kind = kind
        delegate = instance
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 8 gets a connection cache on the shared scheduler; any other kind wraps a
        // ReportHolder of kind 1, whose PendingTask cancelPending completes.
        delegate = if (kind != 8) ReportHolder(1) else ConnectionCache(TaskScheduler.INSTANCE)
    }

    /**
     * Leaves delegate null; since it is a var, it must be assigned before any method that casts
     * it.
     */
    constructor(kind: Int, boolean: Boolean) {
        this.kind = kind
    }

    constructor(t: RemoteListener) {
        kind = 9
        delegate = Objects.requireNonNull(t)
    }

    /**
     * Requires a CountDownLatch delegate; each completed task lowers the count by one, whether it
     * succeeded or not.
     */
    override fun onComplete(task: Task<Void>) {
        (delegate as CountDownLatch).countDown()
    }

    override fun get(): Any? {
        when(kind) {
            3 -> {
                val transport = (delegate as InstanceProvider).get() as Transport
                return TransportHolder(transport)
            }
            else -> {
                // Any kind other than 3 takes an executor from the supplier and schedules h9.l to
                // run after 10000 ms, returning the scheduled future.
                val executor = (delegate as ValueSupplier).get() as ScheduledListeningExecutor
                return executor.schedule(h9.l, 10000L, TimeUnit.MILLISECONDS)
            }
        }
    }

    override fun onResponse(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>>?) {
        (delegate as UploadHandler).onUploadResponse(name, status, error, body, headers)
    }

    /**
     * The parcel is recycled in finally even if transact throws, and the completion gets its null
     * result only after transact returns; the reply parcel is null, so nothing is read back.
     */
    override fun accept(client: Any?, completion: Any?) {
        val result = completion as Completion
        val service: ServiceClient = client as LoggingClient
        LoggingApi.API
        val proxy: ServiceProxy = service.getService() as LoggingService
        val parcel = proxy.obtainParcel()
        Parcels.writeParcelable(parcel, delegate as ReportPayload)
        try {
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        result.setResult(null)
    }

    /**
     * Valid only when delegate is a ReportHolder built by the single-argument constructor with a
     * kind other than 8, so its value is a PendingTask.
     */
    fun cancelPending() {
        ((delegate as ReportHolder).value as PendingTask<Any>).complete(null)
    }
}
