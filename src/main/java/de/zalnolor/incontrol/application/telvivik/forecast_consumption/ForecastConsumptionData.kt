/*
 * Carries a contract's past forecast, an optional new forecast and an optional comparison result
 * between screens as a Parcelable. Enums are written by name. Each nullable field is preceded by
 * an int flag, 1 if present and 0 if absent. createFromParcel must read the fields in exactly the
 * order that writeToParcel writes them.
 */
package de.zalnolor.incontrol.application.telvivik.forecast_consumption

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult
import de.zalnolor.repository_contract.user_data.ContractType

@Keep
data class ForecastConsumptionData(
    val contractType: ContractType,
    val pastForecastValue: Double,
    val newForecastValue: Double?,
    val comparisionResult: ComparisionResult?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // On read, valueOf throws if this name is not a constant of ContractType.
        parcel.writeString(contractType.name)
        parcel.writeDouble(pastForecastValue)
        if(newForecastValue != null) {
            parcel.writeInt(1)
            parcel.writeDouble(newForecastValue)
        } else{
            parcel.writeInt(0)
        }
        if(comparisionResult != null) {
            parcel.writeInt(1)
            parcel.writeString(comparisionResult.name)
        } else{
            parcel.writeInt(0)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ForecastConsumptionData> = DataCreator()
    }

    class DataCreator : Parcelable.Creator<ForecastConsumptionData> {
        /**
         * Argument evaluation order matches the write order: type, past value, flag and new value,
         * then flag and result name.
         */
        override fun createFromParcel(source: Parcel): ForecastConsumptionData? {
            return ForecastConsumptionData(
                ContractType.valueOf(source.readString()!!),
                source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() != 0) ComparisionResult.valueOf(source.readString()!!) else null
            )

        }

        override fun newArray(size: Int): Array<ForecastConsumptionData?> {
            return arrayOfNulls(size)
        }
    }

}
