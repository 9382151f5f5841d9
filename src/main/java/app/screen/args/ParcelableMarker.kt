/*
 * Stateless Parcelable: writing puts a single int 1, and the creator reads one int, returning a
 * new marker when it is nonzero and null when it is zero.
 */
package app.screen.args

import android.os.Parcel
import android.os.Parcelable

class ParcelableMarker : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, i: Int) = parcel.writeInt(1)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ParcelableMarker> = MarkerCreator()
    }

    class MarkerCreator : Parcelable.Creator<ParcelableMarker> {

        override fun createFromParcel(input: Parcel): ParcelableMarker? =
            if (input.readInt() != 0) ParcelableMarker() else null

        override fun newArray(size: Int): Array<ParcelableMarker?> = arrayOfNulls(size)
    }
}
