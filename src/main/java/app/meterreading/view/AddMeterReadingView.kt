package app.meterreading.view

/**
 * The add-meter-reading screen as its presenter drives it: the MeterReadingView2 contract plus
 * the scanner step, the save progress and the help entry.
 */
interface AddMeterReadingView : MeterReadingView2 {
    fun openScanner(isDoubleMeter: Boolean)

    fun showSaveProgress()

    fun openSupport()

    fun getScreenTitle(): String?
}
