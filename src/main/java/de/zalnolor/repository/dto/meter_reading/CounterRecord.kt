/*
 * Parcelable reading of one counter that pairs its component type and OBIS code with the integer
 * value exposed through CounterRecordEntry.
 */
package de.zalnolor.repository.dto.meter_reading

import android.os.Parcelable

import androidx.annotation.Keep

import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType

import counter.CounterRecordEntry

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CounterRecord(
    val counterComponentType: CounterComponentType,
    val obisCode: String,
    override val value: Int
) : CounterRecordEntry, Parcelable
