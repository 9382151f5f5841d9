/*
 * Screen action for the Mek error dialog, carrying a request code.
 */
package app.factory

internal data class ShowMekErrorDialog(
        val requestCode: Int
) : ScreenAction()
