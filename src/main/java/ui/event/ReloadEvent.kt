/*
 * Singleton UiEvent asking for a reload; it carries no data.
 */
package ui.event

object ReloadEvent : UiEvent()
