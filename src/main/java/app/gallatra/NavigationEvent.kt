/*
 * Sealed root of this package's navigation events, which makes a when over them exhaustive.
 */
package app.gallatra

sealed class NavigationEvent
