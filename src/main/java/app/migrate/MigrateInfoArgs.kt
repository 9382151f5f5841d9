package app.migrate

import android.os.Parcel
import android.os.Parcelable

/**
 * Arguments of the migrate-info screen. The screen carries no values of its own, so nothing is
 * written to the parcel.
 */
class MigrateInfoArgs : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<MigrateInfoArgs> {
        override fun createFromParcel(parcel: Parcel): MigrateInfoArgs = MigrateInfoArgs()

        override fun newArray(size: Int): Array<MigrateInfoArgs?> = arrayOfNulls(size)
    }
}
