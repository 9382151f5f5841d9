package app.meterreadings.counterrecords

import app.meterreading.CounterRecordArgs

/**
 * Opens the edit view for a single counter record
 */
data class OpenCounterRecordEditActivity(val requestCode: Int, val arguments: CounterRecordArgs) : CounterRecordsAction()
