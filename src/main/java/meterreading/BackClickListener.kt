package meterreading

import android.view.View
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import app.contracts.ClickListenerBase

/**
 * Tapping back in the date view.
 */
class BackClickListener(val fragment: MeterReadingDateFragment) : ClickListenerBase() {

    /**
     * This keeps selectedDate: the reading goes on to its counter values with the date shown.
     */
    override fun onClick(view: View) {
        fragment.presenter.onBack()
    }
}
