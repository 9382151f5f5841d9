/*
 * Carries what a user submitted, four nullable strings and a flag, across Android components
 * through a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must touch the
 * fields in the same order, or values land in the wrong properties.
 */
package app.submission

import android.os.Parcel
import android.os.Parcelable

data class UserSubmittedData(val maloId: String?,
                             val meterNumber: String?,
                             val customerId: String?,
                             val previousSupplierName: String?,
                             val isClearingCase: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maloId)
        parcel.writeString(meterNumber)
        parcel.writeString(customerId)
        parcel.writeString(previousSupplierName)
        // The flag is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isClearingCase) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSubmittedData> {
        override fun createFromParcel(parcel: Parcel): UserSubmittedData {
            // Reads in exactly the write order; any nonzero int becomes true, so 1 restores true
            // and 0 false.
            return UserSubmittedData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserSubmittedData?> {
            return arrayOfNulls(size)
        }
    }
}
