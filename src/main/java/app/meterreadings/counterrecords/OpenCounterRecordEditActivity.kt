package app.meterreadings.counterrecords

import app.screens.CounterRecordArgs

/**
 * Opens the edit view for a single counter record
 */
data class OpenCounterRecordEditActivity(val requestCode: Int, val arguments: CounterRecordArgs) : CounterRecordsAction()
