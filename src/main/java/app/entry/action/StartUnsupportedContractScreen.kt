/*
 * View action with a title and a message, either of which may be null.
 */
package app.entry.action

internal data class StartUnsupportedContractScreen(
    val title: String?,
    val message: String?
) : EntryViewAction()
