/*
 * View action holding the error message text, which must not be null.
 */
package app.entry.action

internal data class ShowAccountTypeError(
    val errorMessage: String
) : EntryViewAction()
