/*
 * Continue event without state, backed by one shared object instance.
 */
package app.weldeno

object ContinueEvent : DalmeZoEvent()
