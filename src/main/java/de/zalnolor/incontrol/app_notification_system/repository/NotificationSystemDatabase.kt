/*
 * Room database base that exposes the notification DAO. A mutable static instance field, null
 * until it is assigned, holds the database.
 */
package de.zalnolor.incontrol.app_notification_system.repository

import androidx.room.RoomDatabase
import app.notification.schedule.NotificationDaoProvider

abstract class NotificationSystemDatabase : RoomDatabase() {

    abstract fun notificationDao(): NotificationDaoProvider

    companion object {

        /**
         * The only instance
         */
        @JvmField var instance: NotificationSystemDatabase? = null
    }
}
