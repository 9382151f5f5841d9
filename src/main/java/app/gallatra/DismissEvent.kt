/*
 * Navigation event without a payload; every emission reuses the one shared object.
 */
package app.gallatra

object DismissEvent : NavigationEvent()
