/*
 * Parcels its bytes as a single byte array and reports no special contents.
 */
package client

import android.os.Parcel
import android.os.Parcelable

/** An encoded report sent to the logging service. */
class ReportPayload(private val bytes: ByteArray) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeByteArray(bytes)
}
