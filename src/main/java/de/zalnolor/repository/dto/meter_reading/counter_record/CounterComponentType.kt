/*
 * Counter component kinds, each holding a fixed display name string.
 */
package de.zalnolor.repository.dto.meter_reading.counter_record

enum class CounterComponentType(val displayName: String) {
    TYPE_HT("HT"),
    TYPE_NT("NT"),
    TYPE_UNKNOWN("Unbekannt"),
}
