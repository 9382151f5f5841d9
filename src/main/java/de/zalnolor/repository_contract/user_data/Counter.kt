package de.zalnolor.repository_contract.user_data

import androidx.annotation.Keep

import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType

/**
 * There is no explicit date/time in any of this information meaning this is also only valid at the current date/time
 *
 * @param meterNumber        Meter number
 * @param obisCode           OBIS code
 * @param integerDigits      Number of places before the decimal point
 * @param fractionDigits     Number of decimal places
 */
@Keep
data class Counter(
    val meterNumber: String,
    val obisCode: String,
    val integerDigits: Int,
    val fractionDigits: Int,
    val counterComponentType: CounterComponentType,
)
