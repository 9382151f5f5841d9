package app.notification.schedule

/**
 * Data access for the `scheduled_notifications` table (Room DAO, implemented by
 * [ScheduledNotificationDaoImpl]).
 */
interface NotificationDaoProvider {
    fun insert(scheduledNotificationEntity: ScheduledNotificationEntity)
    fun delete(scheduledNotificationEntity: ScheduledNotificationEntity)
    fun findById(id: Int): ScheduledNotificationEntity
    fun findAll(): List<ScheduledNotificationEntity>
}
