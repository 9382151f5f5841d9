/*
 * Carries the figures for one billing cycle's current consumption and flattens them into an
 * Android Parcel and back. writeToParcel writes the fields in one fixed order, and CREATOR reads
 * them back in that same order, so the two must change together. Each nullable value is preceded
 * by an int flag, and enum values travel as their names.
 */
package de.zalnolor.incontrol.application.telvivik.current_consumption.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult
import de.zalnolor.repository_contract.user_data.ContractType

import org.threeten.bp.LocalDate

@Keep
data class CurrentConsumptionData(
    val billingCycleStartDate: LocalDate,
    val dateOfLatestMeterReading: LocalDate,
    val interpolatedConsumption: Double,
    val estimatedConsumption: Double?,
    val contractType: ContractType,
    val comparisonResult: ComparisionResult?
): Parcelable {
    /**
     * Zero declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(billingCycleStartDate)
            writeSerializable(dateOfLatestMeterReading)
            writeDouble(interpolatedConsumption)
            // When the value is present, this writes flag 1 and then the double. A null writes
            // only 0, so the reader knows whether a double follows.
            if (estimatedConsumption != null) {
                writeInt(1)
                writeDouble(estimatedConsumption)
            } else {
                writeInt(0)
            }
            // The enum is sent by name, so valueOf on the reading side throws if the name matches
            // no constant.
            writeString(contractType.name)
            if (comparisonResult != null) {
                writeInt(1)
                writeString(comparisonResult.name)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentConsumptionData> =
            object : Parcelable.Creator<CurrentConsumptionData> {
                override fun createFromParcel(parcel: Parcel): CurrentConsumptionData {
                    return with(parcel) {
                        CurrentConsumptionData(
                            billingCycleStartDate = readSerializable() as LocalDate,
                            dateOfLatestMeterReading = readSerializable() as LocalDate,
                            interpolatedConsumption = readDouble(),
                            estimatedConsumption = takeIf { readInt() != 0 }?.readDouble(),
                            contractType = ContractType.valueOf(readString()!!),
                            comparisonResult = takeIf { readInt() != 0 }?.let { ComparisionResult.valueOf(it.readString()!!) }
                        )
                    }
                }

                override fun newArray(size: Int): Array<CurrentConsumptionData?> {
                    return Array(size) { null }
                }
            }
    }
}
