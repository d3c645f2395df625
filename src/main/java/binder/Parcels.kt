/*
 * Writes a nullable Parcelable behind a leading int flag, so absence and a value are told apart.
 */
package binder

import android.os.Parcel
import android.os.Parcelable

/** Binder parcel helpers. */
object Parcels {
    /** Writes 0 for null, else 1 and the value. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passes no writing flags.
            value.writeToParcel(parcel, 0)
        }
    }
}
