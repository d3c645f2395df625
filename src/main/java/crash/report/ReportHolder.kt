/*
 * Holds one value and a kind code that decides which of the implemented interfaces gives a
 * meaningful result. Most methods cast value to the type they need, so a method that doesn't match
 * the kind throws a ClassCastException. The constructors set kind and value once, and value is
 * never reassigned.
 */
package crash.report

import binding.InstanceBinding
import client.ServiceClient
import com.google.android.gms.internal.measurement.B8
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.La
import com.google.android.gms.internal.measurement.N6
import com.google.android.gms.internal.measurement.O6
import com.google.android.gms.internal.measurement.R8
import com.google.android.gms.internal.measurement.T6
import com.google.android.gms.internal.measurement.U6
import com.google.android.gms.internal.measurement.d8
import com.google.android.gms.internal.measurement.e7
import com.google.android.gms.internal.measurement.gb
import com.google.android.gms.internal.measurement.hb
import com.google.android.gms.internal.measurement.la
import com.google.android.gms.internal.measurement.ma
import com.google.android.gms.internal.measurement.u7
import com.google.common.util.concurrent.ListenableFuture
import app.file.FileStore
import futures.AsyncFutureCallable
import futures.FutureChains
import futures.ListeningExecutor
import http.ConnectionRoute
import provision.BoundFactory
import provision.InstanceProvider
import remote.RemoteCallHandler
import supply.SupplierWrapper
import supply.ValueSupplier
import tasks.Completion
import tasks.PendingTask
import wiring.Backend
import wiring.BackendHolder
import java.io.File
import java.util.LinkedHashSet
import java.util.Objects

class ReportHolder : BoundFactory, InstanceBinding, RemoteCallHandler, ValueSupplier, AsyncFutureCallable {
    val kind: Int
    val value: Any

    companion object {
        fun of(instance: Any?): ReportHolder {
            // Null is rejected up front; the holder gets kind 7, whose get() returns the instance
            // itself.
            instance ?: throw NullPointerException("instance cannot be null")
            return ReportHolder(instance, 7)
        }
    }

    constructor(e: FileStore) {
        kind = 0
        // Only names the settings JSON file inside the store's directory; nothing is created or
        // read here.
        value = File(e.directory, "com.crashlytics.settings.json")
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 12 holds the insertion-ordered route set that removeRoute edits; every other kind
        // gets a fresh PendingTask, such as the kind 1 that ReportTask.cancelPending completes.
        value = when(kind) {
            12 -> LinkedHashSet<ConnectionRoute>()
            else -> PendingTask<Any>()
        }
    }

    constructor(t: Completion) {
        kind = 2
        value = Objects.requireNonNull(t)
    }

    constructor(instance: Any, kind: Int) {
        this.kind = kind
        this.value = instance
    }

    /**
     * Sends binder call code 31 whose parcel carries a callback around the completion, then the
     * bytes from value's b(), so value must be a u7 and client a U6.
     */
    override fun accept(client: Any?, completion: Any?) {
        val result = completion as Completion
        val service: ServiceClient = client as U6<*>
        O6.k
        val callback = N6(result)
        val binder: J3_2 = service.getService() as T6
        val bs = (value as u7).b()
        val parcel = binder.h()
        L3_2.c(parcel, callback)
        parcel.writeByteArray(bs)
        binder.j(31, parcel)
    }

    override fun get(): Any? {
        return when (kind) {
            // Kind 5 resolves a new Backend on each call; any kind other than 5 or 7 expects value
            // to be an e7.
            5 -> BackendHolder((value as InstanceProvider).get() as Backend)
            7 -> value
            else -> SupplierWrapper(R8((value as e7).b))
        }
    }

    override fun toString(): String {
        // Example: kind 3 with value "abc" gives "<abc>".
        return when(kind) {
            3 -> {
                "<" + (value as String) + ">"
            }
            else -> super.toString()
        }
    }

    override fun call(): ListenableFuture<*> {
        // value must be an ma; the task runs on the ma's own executor and the resulting future is
        // wrapped.
        val source = value as ma
        val callable = la(source)
        hb.a
        val dispatcher = La.a()
        val task = gb(dispatcher, callable)
        val executor: ListeningExecutor = source.d
        return FutureChains.wrap(FutureChains.create(source.b, task, executor))
    }

    /**
     * Synchronized on this holder so concurrent removals don't interleave; valid only for kind 12.
     */
    @Synchronized
    fun removeRoute(route: ConnectionRoute) {
        @Suppress("UNCHECKED_CAST")
        (value as LinkedHashSet<ConnectionRoute>).remove(route)
    }

    fun create(name: String, defaultValue: Boolean): d8 {
        return d8(name, value as B8, defaultValue)
    }
}
