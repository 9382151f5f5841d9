/*
 * View action like ShowMekErrorDialog, carrying the request code for the migration dialog.
 */
package app.entry.action

internal data class ShowMekMigrationErrorDialog(
    val requestCode: Int
) : EntryViewAction()
