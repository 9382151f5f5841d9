/*
 * Holds the state of a screen that edits one counter record value. initialize copies the screen
 * arguments into the fields, and saveState and restoreState carry the edited value through a state
 * bundle under the key "value". restoreState reads the value field, so initialize must run first.
 */
package app.counter.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ObservableInt
import app.util.DateTimeUtils as DateFormatter
import app.screens.CounterRecordArgs
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType

class CounterValueViewModel(schedulerProvider: SchedulerProvider) : BaseScreenViewModel<Parcelable, ScreenAction>(schedulerProvider) {

    lateinit var recordId: String
    lateinit var dateText: String
    lateinit var counterType: CounterComponentType
    lateinit var intDigits: ObservableInt
    lateinit var value: ObservableInt

    /**
     * All five fields are lateinit, so any read before this call throws. A Parcelable that is not
     * CounterRecordArgs makes the cast throw ClassCastException.
     */
    override fun initialize(parcelable: Parcelable) {
        val arguments = parcelable as CounterRecordArgs
        recordId = arguments.recordId
        dateText = DateFormatter.toNumericFormat(arguments.date)
        counterType = arguments.counterType
        // intDigits is seeded from previousValue and value from counterValue.
        intDigits = ObservableInt(arguments.previousValue)
        value = ObservableInt(arguments.counterValue)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // If the key is absent, get yields null and the method returns early, so the counterValue
        // set by initialize stays.
        val restoredValue = bundle.get("value") as Int? ?: return
        value.set(restoredValue)
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        // Uses the same key that restoreState reads, so the edited value survives recreation.
        bundle.putInt("value", value.get())
    }

    /**
     * Called by the screen once its enter transition is over: puts the focus and the soft
     * keyboard on the counter input (NavigateBack does exactly that on the screen).
     */
    fun onInitialTransitionFinished() {
        postScreenUiEvent(NavigateBack)
    }
}
