package app.friendsprofile

/**
 * The last-billing-period step of the non-customer profile: the period's start date, the meter
 * value (or two on a double-counter meter) and which parts are shown.
 */
interface LastPeriodView {
    fun showDate(date: Long)

    fun setNumberText(number: Int)

    fun setSecondNumberText(number: Int)

    fun setDoubleCounterVisibility(visibility: Int)

    fun setInfoTextVisibility(visibility: Int)

    fun setLastPeriodContainer(visibility: Int)

    var infoLinkVisibility: Int
}
