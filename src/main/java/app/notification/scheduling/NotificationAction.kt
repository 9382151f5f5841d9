/*
 * Represents a notification action button that Android components can pass between each other as a
 * Parcelable. writeToParcel writes the icon id, the title and the PendingIntent in that order, and
 * NotificationActionCreator reads them back in the same order. Both sides must change together.
 */
package app.notification.scheduling

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable

class NotificationAction(
    override val iconResId: Int,
    override val title: String,
    override val intent: PendingIntent
) : app.notification.NotificationAction, Parcelable {
    class NotificationActionCreator : Parcelable.Creator<NotificationAction> {
        override fun createFromParcel(parcel: Parcel) = NotificationAction(
            iconResId = parcel.readInt(),
            title = parcel.readString()!!,
            intent = PendingIntent.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<NotificationAction?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconResId)
        parcel.writeString(title)
        intent.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NotificationAction> = NotificationActionCreator()
    }
}
