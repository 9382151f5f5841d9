package meterreading

import android.view.View
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import app.contracts.ClickListenerBase

/**
 * Tapping back in the date view.
 */
class BackClickListener(val fragment: MeterReadingDateFragment) : ClickListenerBase() {

    /**
     * This only shows progress on the main view and keeps selectedDate.
     */
    override fun onClick(view: View) {
        fragment.presenter.onBack()
    }
}
