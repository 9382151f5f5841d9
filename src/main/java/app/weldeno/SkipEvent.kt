/*
 * Skip event without state; one object instance serves every emission.
 */
package app.weldeno

object SkipEvent : DalmeZoEvent()
