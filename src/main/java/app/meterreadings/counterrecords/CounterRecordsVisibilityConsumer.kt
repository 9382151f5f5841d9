package app.meterreadings.counterrecords

import io.reactivex.functions.Consumer

class CounterRecordsVisibilityConsumer(
    private val viewModel: CounterRecordsFragmentViewModel
) : Consumer<Boolean> {

    /**
     * The listener is detached while the stored state is applied, so loading triggers no reminder
     * actions.
     */
    override fun accept(booleanValue: Boolean) {
        viewModel.reminderSwitch.C0(viewModel.reminderSwitchListener)
        viewModel.reminderSwitch.O0(booleanValue)
        viewModel.reminderSwitch.n(viewModel.reminderSwitchListener)
    }
}
