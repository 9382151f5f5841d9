/*
 * Opens the counter-record editor for the tile at the captured index.
 */
package app.meterreadings.counterrecords

class EditClickRunnable(
    private val index: Int,
    private val viewModel: CounterRecordsFragmentViewModel
) : Runnable {

    override fun run() {
        viewModel.openCounterRecordEditor(index)
    }
}
