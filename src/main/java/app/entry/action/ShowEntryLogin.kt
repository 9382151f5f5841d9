/*
 * Singleton flow action that asks for the entry login, carrying no payload.
 */
package app.entry.action

internal object ShowEntryLogin : EntryFlowAction()
