/*
 * Singleton flow action that asks for the entry overview, carrying no data.
 */
package app.entry.action

internal object ShowEntryOverview : EntryFlowAction()
