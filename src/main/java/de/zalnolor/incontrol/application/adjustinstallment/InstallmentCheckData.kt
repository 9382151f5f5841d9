/*
 * Carries the data for the installment screen through an Intent extra, written to and read from a
 * Parcel by hand. writeToParcel and ParcelCreator.createFromParcel must handle the fields in
 * exactly the same order and encoding, because a Parcel stores no field names. The contract type
 * travels as its enum name and each nullable number as a 1/0 presence flag, followed by the value
 * only when present. The boolean travels as 1/0 and the dates as Serializable.
 */
package de.zalnolor.incontrol.application.adjustinstallment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.zalnolor.repository_contract.user_data.ContractType
import org.threeten.bp.LocalDate

@Keep
data class InstallmentCheckData(
    val contractType: ContractType,
    val minInstallment: Int,
    val maxInstallment: Int,
    val currentInstallment: Int,
    val recommendedInstallment: Int?,
    val totalCostInEuro: Int?,
    val openInstallmentsCount: Int?,
    val sumOfBookedInstallmentsInTurnus: Double?,
    val nextInstallmentDueDate: LocalDate?,
    val isMeterReadingsUpdateAdvisable: Boolean,
    val billingCycleStart: LocalDate,
    val billingCycleEnd : LocalDate
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contractType.name)
        out.writeInt(minInstallment)
        out.writeInt(maxInstallment)
        out.writeInt(currentInstallment)

        // For 95 this writes 1 and then 95, but for null it writes only 0, so the reader must
        // check the flag before it reads a value.
        if (recommendedInstallment != null) {
            out.writeInt(1)
            out.writeInt(recommendedInstallment)
        } else {
            out.writeInt(0)
        }

        if (totalCostInEuro != null) {
            out.writeInt(1)
            out.writeInt(totalCostInEuro)
        } else {
            out.writeInt(0)
        }

        if (openInstallmentsCount != null) {
            out.writeInt(1)
            out.writeInt(openInstallmentsCount)
        } else {
            out.writeInt(0)
        }

        if (sumOfBookedInstallmentsInTurnus != null) {
            out.writeInt(1)
            out.writeDouble(sumOfBookedInstallmentsInTurnus)
        } else {
            out.writeInt(0)
        }

        // The due date may be null; writeSerializable accepts null and readSerializable gives it
        // back as null.
        out.writeSerializable(nextInstallmentDueDate)

        out.writeInt(if (isMeterReadingsUpdateAdvisable) 1 else 0)
        out.writeSerializable(billingCycleStart)
        out.writeSerializable(billingCycleEnd)
    }

    class ParcelCreator : Parcelable.Creator<InstallmentCheckData> {

        override fun createFromParcel(source: Parcel): InstallmentCheckData {
            // valueOf throws IllegalArgumentException for a name that matches no ContractType, and
            // the !! throws if the string read is null.
            return InstallmentCheckData(
                contractType = ContractType.valueOf(source.readString()!!),
                minInstallment = source.readInt(),
                maxInstallment = source.readInt(),
                currentInstallment = source.readInt(),
                recommendedInstallment = if (source.readInt() != 0) source.readInt() else null,
                totalCostInEuro = if (source.readInt() != 0) source.readInt() else null,
                openInstallmentsCount = if (source.readInt() != 0) source.readInt() else null,
                sumOfBookedInstallmentsInTurnus = if (source.readInt() != 0) source.readDouble() else null,
                nextInstallmentDueDate = source.readSerializable() as LocalDate?,
                isMeterReadingsUpdateAdvisable = source.readInt() != 0,
                billingCycleStart = source.readSerializable() as LocalDate,
                billingCycleEnd = source.readSerializable() as LocalDate
            )
        }

        override fun newArray(size: Int): Array<InstallmentCheckData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentCheckData> = ParcelCreator()
    }
}
