/*
 * Parcelable with no fields. writeToParcel stores a single int, 1, and CREATOR reads one int back.
 * A nonzero value gives a new instance, and zero gives null, so written markers always come back
 * non-null.
 */
package ui.event

import android.os.Parcel
import android.os.Parcelable

class ParcelableMarker : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableMarker?> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<ParcelableMarker?> {

    override fun createFromParcel(source: Parcel): ParcelableMarker? {
      return if (source.readInt() != 0) {
        ParcelableMarker()
      } else {
        null
      }
    }

    override fun newArray(size: Int) = arrayOfNulls<ParcelableMarker>(size)
  }
}
