/*
 * View action carrying the request code for the login progress screen.
 */
package app.entry.action

internal data class StartLoginProgressScreen(
    val requestCode: Int
) : EntryViewAction()
