/*
 * Builds and wires objects according to the integer `type` chosen at construction, keeping its
 * collaborators in three untyped slots that each method casts to the types it expects. `get`
 * either creates a `BackendRegistry` (type 2) or a session-data `DataStore` (any other type).
 * `onComplete` drops a pending request key and cancels its timeout. `accept` writes a string and a
 * callback into a parcel and issues a call. The one-argument constructor fills the slots with a
 * set, a loader and an installer for every type but 6.
 */
package app.measurement

import android.content.Context
import android.os.Parcel

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

import api.CallbackHolder
import remote.RemoteCallHandler as ClientCall

import backend.BackendLookup
import backend.BackendRegistry

import callbacks.ValueHolder

import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.M6
import com.google.android.gms.internal.measurement.O6
import com.google.android.gms.internal.measurement.T6
import com.google.android.gms.internal.measurement.U6

import concurrency.ExecutionContext

import handlers.DefaultValueFactory

import inject.ValueProvider

import loader.LibraryInstaller
import loader.LibraryLoader

import messaging.RequestTracker

import providers.LazyProvider

import scope.Scopes

import sessions.DataFileProducer
import sessions.SessionDataSerializer
import sessions.SessionStores

import tasks.AsyncResult
import tasks.CompletionListener

import time.TimeSource

import transport.ComponentSource
import transport.ContextHolder

import wiring.DependencySource
import provision.InstanceProvider

import java.io.File
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

class DispatchFactory : ComponentSource, DependencySource, ClientCall, CompletionListener {

    /**
     * Only the constructor, `get` and the type-6 check branch on this tag; `onComplete` and
     * `accept` ignore it and assume the slots already hold what they cast to.
     */
    @JvmField
    val type: Int

    /**
     * Its content depends on the caller: a holder of the context for `get`, a `RequestTracker` for
     * `onComplete`, an `O6` for `accept`, or an empty `HashSet` from the one-argument constructor.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Stores the slots as given with no checks, so a mismatched slot only fails, with a
     * `ClassCastException`, when a method that reads it runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(type: Int) {
        this.type = type

        when (type) {
            6 -> {
                // Type 6 leaves all fields unset
            }
            else -> {
                val libraryLoader = LibraryLoader()
                val installer = LibraryInstaller()
                first = HashSet<Any?>()
                second = libraryLoader
                third = installer
            }
        }
    }

    /**
     * The cast is not bound to a name, so its only effect is to require a `LibraryLoader` in
     * `second`. The result is the platform-mapped name of "flutter" inside the app's private "lib"
     * directory, which `getDir` creates if it is missing.
     */
    fun libraryFile(context: Context): File {
        second as LibraryLoader
        val libraryName: String = System.mapLibraryName("flutter")
        return File(context.getDir("lib", 0), libraryName)
    }

    override fun get(): Any? {
        return when (type) {
            2 -> {
                val context = (first as ContextHolder).instance as Context
                // Both providers are queried on every call, so each `get` builds a new registry.
                val timeSource = (second as ValueProvider).get() as TimeSource
                val lookup = (third as LazyProvider).get() as BackendLookup
                BackendRegistry(context, timeSource, lookup)
            }
            else -> {
                val context = (first as ValueHolder).value as Context
                val blockingDispatcher = (second as ValueHolder).value as ExecutionContext
                val serializer = (third as InstanceProvider).get() as SessionDataSerializer
                // The corruption handler replaces an unreadable file with the value made by
                // `DefaultValueFactory`, and the store's scope runs on the blocking dispatcher
                // taken from `second`.
                val store: DataStore<*>? = SessionStores.create(
                    serializer,
                    ReplaceFileCorruptionHandler(DefaultValueFactory(serializer, 2)),
                    Scopes.of(blockingDispatcher),
                    DataFileProducer(context, 0)
                )
                // A null store is turned into an exception here rather than handed back to the
                // caller.
                if (store == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                store
            }
        }
    }

    /**
     * The result is ignored: success or failure both clear the pending entry and stop its timeout.
     */
    override fun onComplete(result: AsyncResult?) {
        val tracker = this.first as RequestTracker
        val key = this.second as String
        val timeout: Future<*> = this.third as ScheduledFuture<*>
        val pending = tracker.pending
        // Locking the collection itself serializes this removal with any other code that locks the
        // same object.
        synchronized(pending) {
            pending.remove(key)
        }
        // Passing false lets a timeout task that is already running finish instead of interrupting
        // it.
        timeout.cancel(false)
    }

    override fun accept(client: Any?, completion: Any?) {
        val call: J3_2 = (client as U6<*>).x() as T6
        val callback = M6(this.first as O6, this.third as CallbackHolder)
        // A parcel is read back in the order it was written, so the string must precede the
        // callback.
        val parcel: Parcel = call.h()
        parcel.writeString(this.second as String)
        L3_2.c(parcel, callback)
        call.j(28, parcel)
    }

    companion object {
        // Formats the message; the result is discarded
        @JvmStatic
        fun formatLog(message: String, vararg args: Any?) {
            String.format(Locale.US, message, *args)
        }
    }
}
