package app.meterreadings.counterrecords

/**
 * Asks the screen to confirm deleting the whole reading
 */
object DeleteMeterReadingEvent : CounterRecordsAction()
