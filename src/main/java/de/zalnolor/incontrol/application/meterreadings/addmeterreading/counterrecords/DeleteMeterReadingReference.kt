/*
 * A callable bound to a CounterRecordsFragmentViewModel and described as the no-argument
 * onDeleteMeterReading. Each invocation posts DeleteMeterReadingEvent to that view model, and the
 * counter-records fragment answers the event with a delete dialog.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords

import app.meterreadings.counterrecords.CounterRecordsFragmentViewModel
import app.meterreadings.counterrecords.DeleteMeterReadingEvent
import kotlin.jvm.internal.FunctionReferenceImpl

class DeleteMeterReadingReference(viewModel : CounterRecordsFragmentViewModel) :  FunctionReferenceImpl(0, viewModel,CounterRecordsFragmentViewModel::class.java, "onDeleteMeterReading", "onDeleteMeterReading()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as CounterRecordsFragmentViewModel).postScreenUiEvent(
            DeleteMeterReadingEvent
        )
    }
}
