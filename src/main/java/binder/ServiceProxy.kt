/*
 * Each parcel from obtainParcel comes from Parcel's pool with the descriptor token already
 * written, ahead of any arguments.
 */
package binder

import android.os.IBinder
import android.os.Parcel

/** The app's end of a binder service: obtainParcel starts a request with the service's token. */
open class ServiceProxy(@JvmField val remote: IBinder, private val descriptor: String) {
    fun obtainParcel(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }
}
