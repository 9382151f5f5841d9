/*
 * Carries the installment limits, optional recommendation and cost figures, and billing cycle
 * dates for one contract, so they can be passed between Android components as a Parcel.
 * writeToParcel writes the fields in declaration order and puts a 1 or 0 presence int before each
 * nullable number or flag. ParcelCreator reads them back in exactly that sequence, so any field
 * change must be made in both places.
 */
package de.zalnolor.incontrol.application.telvivik.action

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
    val installmentConsultationPossible: Boolean?,
    val isCustomerBadPayer: Boolean,
    val billingCycleStart: LocalDate,
    val billingCycleEnd: LocalDate,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(contractType.name)
        writeInt(minInstallment)
        writeInt(maxInstallment)
        writeInt(currentInstallment)
        // A null value takes one int slot (the 0 marker) instead of two, and the reader checks the
        // marker before it reads the value.
        if (recommendedInstallment != null) {
            writeInt(1)
            writeInt(recommendedInstallment)
        } else {
            writeInt(0)
        }
        if (totalCostInEuro != null) {
            writeInt(1)
            writeInt(totalCostInEuro)
        } else {
            writeInt(0)
        }
        if (openInstallmentsCount != null) {
            writeInt(1)
            writeInt(openInstallmentsCount)
        } else {
            writeInt(0)
        }
        if (sumOfBookedInstallmentsInTurnus != null) {
            writeInt(1)
            writeDouble(sumOfBookedInstallmentsInTurnus)
        } else {
            writeInt(0)
        }
        // Java serialization records a null date itself, so this nullable field needs no presence
        // marker.
        writeSerializable(nextInstallmentDueDate)
        // Three states: marker 0 means null, otherwise the next int (1 or 0) gives true or false.
        if (installmentConsultationPossible != null) {
            writeInt(1)
            writeInt(if (installmentConsultationPossible) 1 else 0)
        } else {
            writeInt(0)
        }
        writeInt(if (isCustomerBadPayer) 1 else 0)
        writeSerializable(billingCycleStart)
        writeSerializable(billingCycleEnd)
    }

    class ParcelCreator : Parcelable.Creator<InstallmentCheckData> {
        override fun createFromParcel(source: Parcel) = source.run {
            InstallmentCheckData(
                ContractType.valueOf(readString()!!),
                readInt(),
                readInt(),
                readInt(),
                if (readInt() != 0) readInt() else null,
                if (readInt() != 0) readInt() else null,
                if (readInt() != 0) readInt() else null,
                if (readInt() != 0) readDouble() else null,
                readSerializable() as LocalDate?,
                if (readInt() != 0) readInt() != 0 else null,
                readInt() != 0,
                readSerializable() as LocalDate,
                readSerializable() as LocalDate,
            )
        }

        override fun newArray(size: Int): Array<InstallmentCheckData?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentCheckData> = ParcelCreator()
    }
}
