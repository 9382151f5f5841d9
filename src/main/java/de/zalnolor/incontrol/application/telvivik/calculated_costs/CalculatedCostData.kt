/*
 * Holds one set of calculated billing figures and makes it Parcelable by hand, so it can be
 * written to a Parcel and rebuilt from one. writeToParcel and createFromParcel must handle the
 * fields in exactly the same order, with the same presence flags for nullable values. Any field
 * that is added, removed or moved has to change in both places.
 */
package de.zalnolor.incontrol.application.telvivik.calculated_costs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.zalnolor.repository.dto.consumption_and_cost.InstallmentCheckPredictionState
import org.threeten.bp.LocalDate

@Keep
data class CalculatedCostData(
    val monthlyPaymentsSum: Double,
    val calculatedCost: Double,
    val billingPeriodStart: LocalDate,
    val billingPeriodEnd: LocalDate,
    val calculatedCostInKwh: Double,
    val moneyToGetBackOrPay: Double?,
    val isCustomer: Boolean,
    val recommendedInstallmentReductionPerMonthInEuro: Double?,
    val recommendedInstallmentPerMonthInEuro: Double?,
    val installmentCheckState: InstallmentCheckPredictionState,
    val recommendationPossible: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalculatedCostData> = CalculatedCostDataCreator()
    }

    class CalculatedCostDataCreator : Parcelable.Creator<CalculatedCostData> {
        /**
         * Booleans come back as ints, and any nonzero value means true. readString()!! throws if
         * no enum name was written, and valueOf throws for a name that
         * InstallmentCheckPredictionState lacks.
         */
        override fun createFromParcel(parcel: Parcel): CalculatedCostData {
            // Nullable doubles are preceded by a presence flag (1 = present, 0 = null)
            return CalculatedCostData(
                monthlyPaymentsSum = parcel.readDouble(),
                calculatedCost = parcel.readDouble(),
                billingPeriodStart = parcel.readSerializable() as LocalDate,
                billingPeriodEnd = parcel.readSerializable() as LocalDate,
                calculatedCostInKwh = parcel.readDouble(),
                moneyToGetBackOrPay = if (parcel.readInt() != 0) parcel.readDouble() else null,
                isCustomer = parcel.readInt() != 0,
                recommendedInstallmentReductionPerMonthInEuro = if (parcel.readInt() != 0) parcel.readDouble() else null,
                recommendedInstallmentPerMonthInEuro = if (parcel.readInt() != 0) parcel.readDouble() else null,
                installmentCheckState = InstallmentCheckPredictionState.valueOf(parcel.readString()!!),
                recommendationPossible = parcel.readInt() != 0
            )
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<CalculatedCostData?> =
            Array(size) { null }
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeDouble(monthlyPaymentsSum)
            writeDouble(calculatedCost)
            // Dates use Java serialization and are read back with readSerializable and a cast to
            // LocalDate.
            writeSerializable(billingPeriodStart)
            writeSerializable(billingPeriodEnd)
            writeDouble(calculatedCostInKwh)

            // For example, null writes only 0, while 12.5 writes 1 and then 12.5.
            moneyToGetBackOrPay?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            writeInt(if (isCustomer) 1 else 0)

            recommendedInstallmentReductionPerMonthInEuro?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            recommendedInstallmentPerMonthInEuro?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            // The enum is stored by name, so the reader's valueOf needs the same constant name.
            writeString(installmentCheckState.name)
            writeInt(if (recommendationPossible) 1 else 0)
        }
    }
}
