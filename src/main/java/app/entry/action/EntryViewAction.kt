/*
 * Sealed root for entry view actions, so a when over its subtypes can be exhaustive.
 */
package app.entry.action

sealed class EntryViewAction
