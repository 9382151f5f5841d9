/*
 * View action whose optional message defaults to null when not supplied.
 */
package app.entry.action

internal data class StartDataLoadingFailedScreen(
    val message: String? = null
) : EntryViewAction()
