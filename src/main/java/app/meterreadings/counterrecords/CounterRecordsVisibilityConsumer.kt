/*
 * Rx consumer that applies the loaded reminder state to the switch. It detaches the listener while
 * setting the value, so restoring the state does not schedule or delete a reminder.
 */
package app.meterreadings.counterrecords

import io.reactivex.functions.Consumer

class CounterRecordsVisibilityConsumer(
    private val viewModel: CounterRecordsFragmentViewModel
) : Consumer<Boolean> {

    override fun accept(booleanValue: Boolean) {
        viewModel.reminderSwitch.removeOnPropertyChangedCallback(viewModel.reminderSwitchListener)
        viewModel.reminderSwitch.set(booleanValue)
        viewModel.reminderSwitch.addOnPropertyChangedCallback(viewModel.reminderSwitchListener)
    }
}
