/*
 * Sealed base of navigation events, so its subclasses must share this package and module.
 */
package app.navigation5

sealed class NavigationEvent
