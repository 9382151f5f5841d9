/*
 * Opens the counter-record editor for the captured tile index, as the edit action does.
 */
package app.meterreadings.counterrecords

class ValueClickRunnable(
    private val index: Int,
    private val viewModel: CounterRecordsFragmentViewModel
) : Runnable {

    override fun run() {
        viewModel.openCounterRecordEditor(index)
    }
}
