/*
 * Kinds of meter reading; UNKNOWN is declared first, so its ordinal is zero.
 */
package de.zalnolor.repository.dto.meter_reading.enums

enum class MeterReadingType {
    UNKNOWN,

    ESTIMATION_LOW_ACCURACY,
    ESTIMATION_HIGH_ACCURACY,
    CONNECTED,
    BACKWARDS_INVOICE,
    INTELLIGENT_COUNTER,
    STANDARD_READING,
}
