/*
 * Parcelable wrapper carrying the meter reading that the counter records screen initializes from.
 */
package app.meterreadings.counterrecords

import android.os.Parcelable
import app.meterreading3.MeterReadingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CounterRecordsFragmentArguments(val meterReading: MeterReadingBase) : Parcelable
