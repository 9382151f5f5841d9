/*
 * Wraps one Boolean so it can pass through a Parcel, where it is written as the Int 1 or 0 and
 * read back by CREATOR.
 */
package app.entry.action

import android.os.Parcel
import android.os.Parcelable

internal class ParcelableFlag(
    val enabled: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableFlag> {
        override fun createFromParcel(parcel: Parcel): ParcelableFlag {
            return ParcelableFlag(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ParcelableFlag?> {
            return arrayOfNulls(size)
        }
    }
}
