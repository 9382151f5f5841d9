/*
 * Sealed root of the screen actions, so a when over them can be exhaustive.
 */
package app.onboarding

sealed class ScreenAction
