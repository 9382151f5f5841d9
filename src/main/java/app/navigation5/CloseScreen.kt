/*
 * Navigation event with no payload, backed by one shared instance.
 */
package app.navigation5

object CloseScreen : NavigationEvent()
