package consentpreview

/**
 * The consent preview dialog as its presenter drives it: open the tracking settings, or show a
 * message.
 */
interface SupportView {
    fun openTrackingSettings()

    fun showMessage(message: String)
}
