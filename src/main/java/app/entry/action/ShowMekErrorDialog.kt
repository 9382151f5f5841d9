/*
 * View action carrying the request code to use for the Mek error dialog.
 */
package app.entry.action

internal data class ShowMekErrorDialog(
    val requestCode: Int
) : EntryViewAction()
