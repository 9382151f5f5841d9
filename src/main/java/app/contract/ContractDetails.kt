/*
 * Declares the queries a contract-data implementation must answer: status flags, payment and
 * installment figures, meter facts, consumption and dates. Every member is abstract except
 * canAddInvoice, whose default just returns isPaused(), so implementers need supply only the
 * values.
 */
package app.contract

import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType
import de.zalnolor.repository.dto.friends_profile.MeterType

import org.threeten.bp.LocalDate

interface ContractDetails {

    fun isActive(): Boolean
    fun isBillable(): Boolean
    fun isPaid(): Boolean
    fun isCancelled(): Boolean
    fun getMonthlyRate(): Double
    fun getInstallmentPlanType(): InstallmentPlanType
    fun getPaymentDay(): Int
    fun getInstallmentValue(): Double
    fun getInvoiceNumber(): String
    fun getMeterType(): MeterType
    fun isMeterReadingDue(): Boolean
    fun getContractLength(): Int
    fun isEligible(): Boolean
    fun isSmartMeter(): Boolean
    fun getMeterCount(): Int
    fun isVerified(): Boolean
    fun getConsumption(): Double
    fun isRenewable(): Boolean
    fun isTerminated(): Boolean
    fun getPeriodDays(): Int
    /**
     * This is the threetenbp backport type, so callers receive org.threeten.bp dates, not
     * java.time ones.
     */
    fun getStartDate(): LocalDate
    fun isPaused(): Boolean
    fun hasPendingInvoice(): Boolean
    fun isOptedIn(): Boolean
    fun hasMeterReading(): Boolean

    /** A profile with nothing entered yet can be filled from an invoice. */
    fun canAddInvoice(): Boolean = isPaused()
}
