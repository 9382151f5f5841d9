package app.notification.scheduling

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable

class NotificationAction(
    override val iconResId: Int,
    override val actionTitle: String,
    override val actionIntent: PendingIntent
) : app.notification.NotificationAction, Parcelable {
    class NotificationActionCreator : Parcelable.Creator<NotificationAction> {
        override fun createFromParcel(parcel: Parcel) = NotificationAction(
            iconResId = parcel.readInt(),
            actionTitle = parcel.readString(),
            actionIntent = PendingIntent.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<NotificationAction?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    /**
     * Field order must match createFromParcel: icon id, title, then the PendingIntent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconResId)
        parcel.writeString(actionTitle)
        actionIntent.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NotificationAction> = NotificationActionCreator()
    }
}
