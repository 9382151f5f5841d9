/*
 * Holds one contract's values in read-only properties and serves them through the Contract
 * interface, mostly as plain getters. A few methods derive answers instead: the delivery-phase
 * checks compare the delivery dates with the clock behind a TimeWindowChecker that each instance
 * builds once, and the date getters format through DateFormats. The meter getters unwrap the
 * optional meter with DateTimeUtils.nullIfEmpty and fall back to an empty string. The sizes of the
 * counter and price-scale lists decide the meter type and whether prices are graduated. No call
 * order is needed.
 */
package de.zalnolor.repository.dto.user_data.contract_container

import androidx.annotation.Keep
import app.contracts2.Contract
import app.contracts2.Customer
import app.contracts2.DeliveryAddress
import app.contracts2.Meter
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.helpers.DateTimeHelper
import de.zalnolor.repository.dto.friends_profile.MeterType
import de.zalnolor.repository_contract.user_data.ContractDurationUnit
import de.zalnolor.repository_contract.user_data.ContractType
import de.zalnolor.repository_contract.user_data.Counter
import de.zalnolor.repository_contract.user_data.DeliveryState
import de.zalnolor.repository_contract.user_data.PredictionContractType
import de.zalnolor.repository_contract.user_data.PriceData
import de.zalnolor.repository_contract.user_data.PriceDataScale
import java.util.Optional
import app.meterreading.DateFormats
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import app.prediction.TimeWindowChecker
import app.util.DateTimeUtils

@Keep
data class ContractContainerImpl(private val predictionContractType: Optional<PredictionContractType>,
                                 private val contractNumber: String,
                                 private val contractType: ContractType,
                                 private val productDescription: String?,
                                 private val startDate: LocalDateTime,
                                 private val deliveryStartDate: LocalDateTime,
                                 private val deliveryEndDate: LocalDateTime,
                                 private val meter: Optional<Meter>,
                                 private val deliveryAddress: Optional<DeliveryAddress>,
                                 private val paymentType: String?,
                                 private val isCustomerContract: Boolean,
                                 private val pricePeriods: List<PriceData>,
                                 private val priceDataScales: List<PriceDataScale>,
                                 private val displayName: String?,
                                 private val renewalDate: Optional<LocalDate>,
                                 private val contractDurationValue: Long?,
                                 private val contractDurationUnit: Optional<ContractDurationUnit>,
                                 private val terminationDate: Optional<LocalDate>,
                                 private val turnusEnd: LocalDateTime,
                                 private val pastYearConsumption: Double?,
                                 private val tariffs: List<String>,
                                 private val turnusStart: LocalDateTime,
                                 private val gasCalorificValue: Double?,
                                 private val gasStateNumber: Double?,
                                 private val contractPartner: Optional<Customer>,
                                 private val installmentSuspensionEndDate: Optional<LocalDate>,
                                 private val deliveryState: DeliveryState,
                                 private val dscLinkOut: Optional<String>,
                                 private val counters: List<Counter>
) : Contract {

    // Built per instance with a fresh DateTimeHelper; isInDelivery and isNotYetInDelivery read the
    // current time through it, so their results change as time passes although the fields never
    // do.
    private val contractInformation = TimeWindowChecker(DateTimeHelper())

    override fun getContractNumber(): String = contractNumber

    override fun getContractType(): ContractType = contractType

    override fun getStartDate(): LocalDateTime = startDate

    override fun getPredictionContractType(): Optional<PredictionContractType> = predictionContractType

    override fun getProductDescription(): String? = productDescription

    override fun getDeliveryStartDate(): LocalDateTime = deliveryStartDate

    override fun getMeter(): Optional<Meter> = meter

    override fun getDeliveryAddress(): Optional<DeliveryAddress> = deliveryAddress

    override fun getPaymentType(): String? = paymentType

    override fun getPriceData(): List<PriceData> = pricePeriods

    override fun getPriceDataScales(): List<PriceDataScale> = priceDataScales

    override fun getDisplayName(): String? = displayName

    override fun getContractDurationValue(): Long? = contractDurationValue

    override fun getContractDurationUnit(): Optional<ContractDurationUnit> = contractDurationUnit

    override fun getTurnusEnd(): LocalDateTime = turnusEnd

    override fun getPastYearConsumption(): Double? = pastYearConsumption

    override fun getTariffs(): List<String> = tariffs

    override fun getTurnusStart(): LocalDateTime = turnusStart

    override fun getGasCalorificValue(): Double? = gasCalorificValue

    override fun getGasStateNumber(): Double? = gasStateNumber

    override fun getContractPartner(): Optional<Customer> = contractPartner

    override fun getInstallmentSuspensionEndDate(): Optional<LocalDate> = installmentSuspensionEndDate

    override fun getDeliveryState(): DeliveryState = deliveryState

    override fun getDscLinkout(): Optional<String> = dscLinkOut

    override fun getCounters(): List<Counter> = counters

    // Returns the same flag as isYelloContract further down; both read isCustomerContract.
    override fun isYelloCustomer(): Boolean = isCustomerContract

    // "31.12.9999" stands for a delivery end date that is not set
    override fun hasValidDeliveryDate(): Boolean = deliveryEndDateAsString != "31.12.9999"

    override fun isGasContract(): Boolean = (contractType == ContractType.GAS)

    // The window test is delegated to isBetween, so whether the start and end instants themselves
    // count as in delivery is decided there.
    override fun isInDelivery(): Boolean = contractInformation.isBetween(deliveryStartDate, deliveryEndDate)

    // The comparison is strict, so at the exact deliveryStartDate instant this is false.
    override fun isNotYetInDelivery(): Boolean = contractInformation.now().isBefore(deliveryStartDate)

    // Derived from the other two checks and not stored, so it is true only when the current time
    // is neither inside the window nor before the start, e.g. any time after deliveryEndDate.
    override fun isNotAnymoreInDelivery(): Boolean = !isInDelivery() && !isNotYetInDelivery()

    // hasValidDeliveryDate compares this formatted text with a fixed date string, so changing the
    // output pattern of DateFormats also changes that check.
    override fun getDeliveryEndDateAsString(): String
        = DateFormats.format(deliveryEndDate)

    override fun getDeliveryStartDateAsString(): String
        = DateFormats.format(deliveryStartDate)

    override fun getContractDurationUnitStringRes(): Int
        {
            // Callers must check getContractDurationUnit().isPresent first, because an absent unit
            // throws instead of returning a resource id.
            return if (contractDurationUnit.isPresent) {
                // The when covers all four units, e.g. MONTHS yields
                // R.string.contract_duration_unit_months.
                when (contractDurationUnit.get()) {
                    ContractDurationUnit.DAYS -> R.string.contract_duration_unit_days
                    ContractDurationUnit.WEEKS -> R.string.contract_duration_unit_weeks
                    ContractDurationUnit.MONTHS -> R.string.contract_duration_unit_months
                    ContractDurationUnit.YEARS -> R.string.contract_duration_unit_years
                }
            } else {
                throw IllegalStateException("contractDurationUnitStringRes not available")
            }
        }
    // With no meter, or one without a number, this returns "" and not null.
    override fun getMeterNumber(): String
        = DateTimeUtils.nullIfEmpty(this.meter)?.meterNumber.orEmpty()

    override fun isYelloContract(): Boolean = isCustomerContract

    // A plain property, not part of Contract; it uses the same empty-string fallback as
    // getMeterNumber, and so does obisHt below.
    val obisNt: String
        get() = DateTimeUtils.nullIfEmpty(this.meter)?.obisNt.orEmpty()

    val obisHt: String
        get() = DateTimeUtils.nullIfEmpty(this.meter)?.obisHt.orEmpty()

    // Only two or more scales count as graduated; an empty list or a single scale gives false.
    override fun hasGraduatedPriceScales(): Boolean = priceDataScales.size > 1

    // Each present date becomes Optional of its formatted text; orElseGet turns an absent
    // renewalDate into Optional.empty(), so the result is never null.
    override fun getRenewalDateAsString(): Optional<String>
        = renewalDate.map { Optional.of(DateFormats.format(it)) }
            .orElseGet { Optional.empty() }

    // Works the same way as getRenewalDateAsString, only for terminationDate.
    override fun getTerminationDateAsString(): Optional<String>
        = terminationDate.map { Optional.of(DateFormats.format(it)) }
            .orElseGet { Optional.empty() }

    // Two or more counters give DOUBLE_COUNTER; zero or one give SINGLE_COUNTER, so an empty
    // counters list still reports a single counter.
    override fun getMeterType(): MeterType
        = if (this.counters.size > 1) MeterType.DOUBLE_COUNTER else MeterType.SINGLE_COUNTER

}
