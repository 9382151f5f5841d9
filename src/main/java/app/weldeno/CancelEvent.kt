/*
 * Cancel event without state; every emission shares this one object instance.
 */
package app.weldeno

object CancelEvent : DalmeZoEvent()
