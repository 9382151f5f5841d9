/*
 * Payload-free event that is a class, so separate instances use identity equality.
 */
package app.base

class EmptyViewEvent : Event()
