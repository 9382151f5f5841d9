/*
 * Another data-free singleton screen action, matched with is or by identity.
 */
package app.onboarding

object CloseAction : ScreenAction()
