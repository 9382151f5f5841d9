/*
 * Describes an offline meter reading, pairing meter and contract identifiers with HT and NT
 * values, OBIS codes and counter records. Only errorDescription and state are var, so an
 * implementation can change them in place while every other value stays fixed.
 */
package de.zalnolor.repository.dto.offline_meter_reading

import de.zalnolor.repository.dto.friends_profile.MeterType
import de.zalnolor.repository.dto.meter_reading.CounterRecord
import org.threeten.bp.LocalDateTime

interface OfflineMeterReading {
    val id: String
    val readingDateTime: LocalDateTime
    val readingDateTimeString: String
    val meterNumber: String
    val htValue: Int
    val ntValue: Int
    val counterRecords: List<CounterRecord>
    val contractAccountNumber: String
    val contractNumber: String
    val meterType: MeterType

    var errorDescription: String
    var state: State
    val obisNt: String
    val obisHt: String
    val isForceSave: Boolean

    enum class State {
        SUCCESS,
        SYNC,
        ERROR
    }
}
