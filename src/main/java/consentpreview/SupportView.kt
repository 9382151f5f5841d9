package consentpreview

/**
 * The consent preview dialog as its presenter drives it: open the tracking settings, show a
 * message, or close.
 */
interface SupportView {
    fun openTrackingSettings()

    fun showMessage(message: String)

    /** Closes the dialog, once the user has answered it. */
    fun dismiss()
}
