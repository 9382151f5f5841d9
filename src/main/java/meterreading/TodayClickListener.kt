/*
 * Forwards each tap on the today control to the date fragment's presenter.
 */
package meterreading

import android.view.View
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import app.contracts.ClickListenerBase

/**
 * Tapping 'today' in the date view.
 */
class TodayClickListener(val fragment: MeterReadingDateFragment) : ClickListenerBase() {

    override fun onClick(view: View) {
        // The clicked view is ignored, and only the presenter's onToday runs.
        fragment.presenter.onToday()
    }
}
