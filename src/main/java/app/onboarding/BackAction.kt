/*
 * Data-free screen action; as an object it has exactly one instance.
 */
package app.onboarding

object BackAction : ScreenAction()
