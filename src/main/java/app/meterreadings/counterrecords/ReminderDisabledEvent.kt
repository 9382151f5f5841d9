package app.meterreadings.counterrecords

/**
 * Asks the screen to explain that notifications are off; the answer comes back under requestCode.
 */
data class ReminderDisabledEvent(val requestCode: Int) : CounterRecordsAction()
