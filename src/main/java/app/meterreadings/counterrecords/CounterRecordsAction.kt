package app.meterreadings.counterrecords

/**
 * The base sealed class of all actions.
 */
sealed class CounterRecordsAction
