/*
 * Sealed base of the counter screen actions, so a when over them can be exhaustive.
 */
package app.counter.ui

sealed class ScreenAction
