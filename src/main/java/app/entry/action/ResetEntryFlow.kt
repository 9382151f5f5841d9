/*
 * Singleton view action with no data, so all uses share one instance.
 */
package app.entry.action

internal object ResetEntryFlow : EntryViewAction()
