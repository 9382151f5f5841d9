/*
 * Sealed base type of the entries in the adapter's items list.
 */
package app.meterreadings.list

sealed class MeterReadingsListItem
