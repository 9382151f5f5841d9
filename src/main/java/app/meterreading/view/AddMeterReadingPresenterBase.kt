package app.meterreading.view

/**
 * What the add-meter-reading screen and its scanner hold of the presenter: it is started once the
 * reading to edit is known.
 */
interface AddMeterReadingPresenterBase {
    fun init()
}
