/*
 * Sealed root of the event types, which lets a when over UiEvent be exhaustive.
 */
package ui.event

sealed class UiEvent()
