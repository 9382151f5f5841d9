/*
 * Singleton screen action with no data, compared by identity or type.
 */
package app.counter.ui

object Dismiss : ScreenAction()
