/*
 * Sealed root of the UI events, which lets a when over Event cover all of its subclasses.
 */
package app.base

sealed class Event
