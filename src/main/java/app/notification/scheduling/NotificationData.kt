/*
 * Carries everything needed to build a scheduled notification and flattens it into a Parcel.
 * writeToParcel and NotificationDataCreator must keep one field order, since any mismatch shifts
 * every later read. Actions are written as a count followed by each action, and they are read back
 * with this class's class loader.
 */
package app.notification.scheduling

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable

data class NotificationDataImpl(
    override val channelId: String,
    override val smallIconResId: Int,
    override val largeIconResId: Int,
    override val title: String,
    override val contentText: String,
    override val priority: Int,
    override val contentIntent: PendingIntent,
    override val notificationId: Int,
    override val contentBigText: String?,
    override val isAutoCancel: Boolean,
    override val actions: List<app.notification.NotificationAction>
) : app.notification.NotificationData, Parcelable {
    class NotificationDataCreator : Parcelable.Creator<NotificationDataImpl> {
        override fun createFromParcel(parcel: Parcel) = NotificationDataImpl(
            channelId = parcel.readString()!!,
            smallIconResId = parcel.readInt(),
            largeIconResId = parcel.readInt(),
            title = parcel.readString()!!,
            contentText = parcel.readString()!!,
            priority = parcel.readInt(),
            contentIntent = PendingIntent.CREATOR.createFromParcel(parcel),
            notificationId = parcel.readInt(),
            contentBigText = parcel.readString(),
            isAutoCancel = parcel.readInt() != 0,
            actions = List(parcel.readInt()) {
                // The list reads exactly the count written before it; e.g. a count of 2 gives two
                // readParcelable calls. The !! throws if one of them comes back null.
                parcel.readParcelable<app.notification.NotificationAction>(NotificationDataImpl::class.java.classLoader)!!
            }
        )

        override fun newArray(size: Int): Array<NotificationDataImpl?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelId)
        parcel.writeInt(smallIconResId)
        parcel.writeInt(largeIconResId)
        parcel.writeString(title)
        parcel.writeString(contentText)
        parcel.writeInt(priority)
        contentIntent.writeToParcel(parcel, 0)
        parcel.writeInt(notificationId)
        // contentBigText is the only nullable string, and it is read without !!, so null survives
        // the round trip.
        parcel.writeString(contentBigText)
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isAutoCancel) 1 else 0)
        parcel.writeInt(actions.size)
        actions.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NotificationDataImpl> = NotificationDataCreator()
    }
}
