/*
 * Singleton screen action with no data; the view model posts it after the enter transition.
 */
package app.counter.ui

object NavigateBack : ScreenAction()
