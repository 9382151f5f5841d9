package meterreading

import android.view.View
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import app.contracts.ClickListenerBase

/**
 * Opening the date picker from the date view.
 */
class ConfirmClickListener(val fragment: MeterReadingDateFragment) : ClickListenerBase() {

    /**
     * This calls onMaxDateRequested, which opens the picker. It does not call onConfirm.
     */
    override fun onClick(view: View) {
        // Open date picker.
        fragment.presenter.onMaxDateRequested()
    }
}
