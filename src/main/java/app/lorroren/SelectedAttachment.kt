/*
 * Carries a selected attachment's URI, name and size in megabytes, and implements Parcelable by
 * hand so it can pass through a Parcel.
 */
package app.lorroren

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SelectedAttachment(val uri: Uri?, val name: String, val sizeInMegabyte: Double): Parcelable{

    /**
     * Writes uri, name and size in that order; createFromParcel must read them back in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeDouble(sizeInMegabyte)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectedAttachment> {
        override fun createFromParcel(parcel: Parcel): SelectedAttachment {
            // name is non-null, so a parcel that holds a null string there throws.
            return SelectedAttachment(
                    parcel.readParcelable(SelectedAttachment::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SelectedAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
