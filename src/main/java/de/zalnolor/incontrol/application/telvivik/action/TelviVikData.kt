/*
 * Holds the five parts of the data shown by the telvivik screen and makes them Parcelable by hand.
 * writeToParcel writes the enum by its name and then the four nested objects in a fixed order. The
 * creator reads them back in exactly that order, so the two lists must change together.
 */
package de.zalnolor.incontrol.application.telvivik.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.zalnolor.incontrol.application.telvivik.calculated_costs.CalculatedCostData
import de.zalnolor.incontrol.application.telvivik.current_consumption.data.CurrentConsumptionData
import de.zalnolor.incontrol.application.telvivik.forecast_consumption.ForecastConsumptionData
import de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck

@Keep
data class TelviVikData(
    val suggestedInstallmentCheck: SuggestedInstallmentCheck,
    val currentConsumptionData: CurrentConsumptionData,
    val forecastConsumptionData: ForecastConsumptionData,
    val calculatedCostData: CalculatedCostData,
    val installmentCheckData: InstallmentCheckData
) : Parcelable {

    class TelviVikDataCreator : Parcelable.Creator<TelviVikData> {
        /**
         * Reads must match the write order exactly. A null string makes the !! throw, and a name
         * that matches no enum constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(`in`: Parcel) = TelviVikData(
            suggestedInstallmentCheck = SuggestedInstallmentCheck.valueOf(
                `in`.readString()!!
            ),
            currentConsumptionData = CurrentConsumptionData.CREATOR.createFromParcel(`in`),
            forecastConsumptionData = ForecastConsumptionData.CREATOR.createFromParcel(`in`),
            calculatedCostData = CalculatedCostData.CREATOR.createFromParcel(`in`),
            installmentCheckData = InstallmentCheckData.CREATOR.createFromParcel(`in`),
        )

        override fun newArray(size: Int) = arrayOfNulls<TelviVikData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(suggestedInstallmentCheck.name)
        // Each nested object is written with flags 0 rather than with the flags passed in.
        currentConsumptionData.writeToParcel(dest, 0)
        forecastConsumptionData.writeToParcel(dest, 0)
        calculatedCostData.writeToParcel(dest, 0)
        installmentCheckData.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR = TelviVikDataCreator()
    }
}
