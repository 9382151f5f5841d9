/*
 * Payload-free singleton event; ScreenResetRunnable posts this shared instance as a common UI
 * event.
 */
package app.base

object EmptyEvent : Event()
