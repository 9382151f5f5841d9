/*
 * View action with an optional message to display in the send-link dialog.
 */
package app.entry.action

internal data class ShowSendLinkDialog(
    val displayMessage: String?
) : EntryViewAction()
