/*
 * Sets up the last-period wizard step for a friend's contract and keeps its counter values in
 * values, whose size of one or two decides which widgets show. The constructor reads the contract
 * once, fills values and pushes the date, numbers and visibilities to the view. setDoubleCounter
 * later resizes values when the user flips the switch and redraws the same widgets.
 */
package app.friendsprofile

import android.view.View
import app.contract.ContractDetails
import app.util.DateTimeUtils
import app.wizard.WizardView
import de.zalnolor.repository.dto.friends_profile.MeterType
import org.threeten.bp.ZonedDateTime

class FriendsProfileLastPeriodPresenter(@JvmField val profileView: WizardView,
                                        @JvmField val view: LastPeriodView,
                                        friendsProfile: ContractDetails) {
    /**
     * Stays 0 unless the contract has a pending invoice; then it holds the start date at midnight
     * in the app zone, in epoch milliseconds.
     */
    @JvmField var lastPeriodMillis: Long = 0
    @JvmField var values: MutableList<Int>
    @JvmField val invoiceNumber: String

    init {
        invoiceNumber = friendsProfile.getInvoiceNumber()

        if (friendsProfile.isMeterReadingDue() && friendsProfile.getMeterType() === MeterType.DOUBLE_COUNTER) {
            values = mutableListOf(0, 0)
        } else {
            values = mutableListOf(0)
        }

        if (friendsProfile.hasPendingInvoice()) {
            val startDate = friendsProfile.getStartDate()

            val millis = ZonedDateTime.of(startDate.atStartOfDay(), DateTimeUtils.zoneId()).toInstant().toEpochMilli()
            lastPeriodMillis = millis
            view.showDate(millis)
        }

        if (values.size == 2) {
            view.setDoubleCounterVisibility(View.VISIBLE)
            view.setInfoTextVisibility(View.GONE)
            view.setLastPeriodContainer(View.VISIBLE)
        } else {
            view.setDoubleCounterVisibility(View.GONE)
            view.setInfoTextVisibility(View.VISIBLE)
            view.setLastPeriodContainer(View.GONE)
        }

        if (friendsProfile.hasMeterReading()) {
            val contractLength = friendsProfile.getContractLength()
            values[0] = contractLength
            view.setNumberText(contractLength)
        }

        if (friendsProfile.isSmartMeter() && values.size == 2) {
            val periodDays = friendsProfile.getPeriodDays()
            values[1] = periodDays
            view.setSecondNumberText(periodDays)
        }

        // Runs after the visibility block, so for a non-billable contract it overrides the info
        // text made visible in the single counter case.
        if (!friendsProfile.isBillable()) {
            view.setInfoTextVisibility(View.GONE)
            view.infoLinkVisibility = View.GONE
        }
    }

    fun setDoubleCounter(isSwitchChecked : Boolean) {
        if (isSwitchChecked) {
            // Keeps the current second value when there is one, else starts it at 0: values [5]
            // becomes [5, 0], and [5, 3] stays [5, 3].
            values = mutableListOf(values[0], values.getOrElse(1) { 0 })
            view.setNumberText(values[0])
            view.setSecondNumberText(values[1])
            view.setDoubleCounterVisibility(View.VISIBLE)
            view.setInfoTextVisibility(View.GONE)
            view.setLastPeriodContainer(View.VISIBLE)
        } else {
            // Dropping to one entry discards the second value, so switching back on starts it
            // again at 0.
            values = mutableListOf(values[0])
            view.setNumberText(values[0])
            view.setDoubleCounterVisibility(View.GONE)
            view.setInfoTextVisibility(View.VISIBLE)
            view.setLastPeriodContainer(View.GONE)
        }
    }

}
