package app.meterreadings.counterrecords

import app.reminder.ReminderScheduler
import app.repository.UserSettingsRepository
import de.zalnolor.incontrol.application.reminder.`ReminderContract$FREQUENCY`

/**
 * Stores a meter reading reminder for a contract, with the given frequency and day offset, as the
 * reminder screens do through ReminderScheduler.
 */
class ReminderCreator {
    fun scheduleReminder(
        preferencesRepository: UserSettingsRepository,
        dayOffset: Int,
        frequency: `ReminderContract$FREQUENCY`,
        contractNumber: String
    ) {
        ReminderScheduler(preferencesRepository, contractNumber).apply {
            this.frequency = frequency
            this.dayOffset = dayOffset
        }.scheduleReminder()
    }
}
