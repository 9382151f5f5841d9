/*
 * Singleton flow action with no data that asks for the account selection.
 */
package app.entry.action

internal object ShowAccountSelection : EntryFlowAction()
