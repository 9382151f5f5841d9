/*
 * Sealed root for screen actions, so a when over them can be exhaustive.
 */
package app.factory

sealed class ScreenAction
