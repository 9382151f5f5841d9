/*
 * Sealed root for entry flow actions, so a when over its subtypes can be exhaustive.
 */
package app.entry.action

sealed class EntryFlowAction
