/*
 * Sealed base of the DalmeZo events, so a when over its subclasses can be exhaustive.
 */
package app.weldeno

sealed class DalmeZoEvent
