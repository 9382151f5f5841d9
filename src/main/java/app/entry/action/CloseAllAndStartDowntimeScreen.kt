/*
 * Entry view action carrying an optional, possibly null, message for the downtime screen.
 */
package app.entry.action

internal data class CloseAllAndStartDowntimeScreen(
    val message: String?
) : EntryViewAction()
