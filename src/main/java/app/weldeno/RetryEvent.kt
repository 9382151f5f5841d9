/*
 * Retry event without state; each emission uses the single shared object.
 */
package app.weldeno

object RetryEvent : DalmeZoEvent()
