package app.meterreadings.counterrecords

/**
 * Sets the title of the host's toolbar
 */
data class SetHeaderTitleEvent(val title: String) : CounterRecordsAction()
