package app.meterreadings.counterrecords

/**
 * Exits this screen
 */
object ExitWithResultAction : CounterRecordsAction()
