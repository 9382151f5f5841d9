/*
 * Loads the active contract and the customer, then fills a TariffView with two cards: contract
 * details and prices. load reads the contract at once, subscribes to the customer on the IO
 * scheduler, and calls showContract on the computation scheduler, which is also the thread for
 * every view call. showContract clears the view and lists contract rows before the account card.
 * It then groups the non-ended price data of all scales by start date, writes headings, scale
 * labels and price rows for each date, shows the tariff card and hides loading.
 */
package app.tariff

import app.contracts2.Contract
import app.contracts2.Customer
import io.reactivex.functions.Consumer as ThrowingConsumer
import app.meterreading.DateFormats
import app.meterreading.ReadingUtils
import app.meterreading2.ContractSectionItem
import app.resources.StringProvider
import app.util.DateTimeUtils
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.Util
import de.zalnolor.repository_contract.user_data.ContractType
import de.zalnolor.repository_contract.user_data.PriceData
import de.zalnolor.repository_contract.user_data.PriceDataScale
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import org.threeten.bp.LocalDateTime
import presenter.BasePresenter

class TariffPresenter(
    private val tariffView: TariffView,
    private val contractSource: ContractSource,
    private val stringResolver: StringProvider,
    private var schedulers: SchedulerProvider
) : BasePresenter(7), ContractLoader {

    override fun load() {
        // The contract is read before subscribing, so the value shown is the one from when load
        // was called, not from when the customer arrives.
        val activeContract = contractSource.activeContract
        val subscription = contractSource.customer
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.computationScheduler)
            .subscribe(ThrowingConsumer { customer ->
                showContract(activeContract, customer.orElse(null))
            }, ThrowingConsumer { error ->
                showContract(null, null)
            })
        disposables.add(subscription)
    }

    private fun getString(resourceId: Int): String {
        return stringResolver.getString(resourceId)
    }

    /**
     * The value is multiplied by 100 and rounded to 6 significant digits, HALF_UP; a null value
     * counts as 0. Example: 0.123456789 becomes 12.3456789, rounded to 12.3457, and is then
     * formatted and followed by the per-kWh unit text.
     */
    private fun priceRow(title: String, cent: Double?, info: String?) {
        val price = Util.formatDecimal(
            BigDecimal(
                (cent ?: 0.0) * 100, MathContext(6, RoundingMode.HALF_UP)
            ).toDouble()
        ) + " " + getString(R.string.tarif_cent_per_kwh)
        tariffView.detailRow(
            ContractSectionItem(
                title,
                price,
                getString(R.string.element_locator_usage_price)
            )
        )
        // The note row is added only for a non-null, non-empty note.
        if (!info.isNullOrEmpty()) {
            tariffView.details(info)
        }
    }

    private fun showContract(activeContract: Contract?, customer: Customer?) {
        tariffView.clearData()
        // With a contract, the rows are the content and the card note is null; without one, the
        // note is the no-contract text and no rows are listed.
        val contractInformation: String? = if (activeContract == null) {
            getString(R.string.contract_nocontract)
        } else {
            val contractSectionItems: MutableList<ContractSectionItem> = ArrayList()
            contractSectionItems.add(
                ContractSectionItem(
                    getString(R.string.contract_label_account_number),
                    activeContract.contractNumber,
                    getString(R.string.element_locator_contract_number)
                )
            )
            // The customer number row is skipped when the Optional was empty.
            if (customer != null) {
                contractSectionItems.add(
                    ContractSectionItem(
                        getString(R.string.contract_label_customer_number),
                        customer.getCustomerNumber(),
                        getString(R.string.element_locator_customer_number)
                    )
                )
            }
            contractSectionItems.add(
                ContractSectionItem(
                    getString(R.string.contract_label_tariff_name),
                    activeContract.productDescription,
                    getString(R.string.element_locator_tariff_name)
                )
            )
            contractSectionItems.add(
                ContractSectionItem(
                    getString(R.string.contract_label_delivery_start_date),
                    activeContract.deliveryStartDateAsString,
                    getString(R.string.element_locator_contract_start_date)
                )
            )
            // Only one end-related row is chosen, in this order: termination date, otherwise
            // renewal date (plus duration), otherwise delivery end date if hasValidDeliveryDate.
            // The termination row carries no element locator.
            if (activeContract.terminationDateAsString.isPresent) {
                contractSectionItems.add(
                    ContractSectionItem(
                        getString(R.string.contract_label_contract_termination_date),
                        activeContract.terminationDateAsString.get()
                    )
                )
            } else if (activeContract.renewalDateAsString.isPresent) {
                contractSectionItems.add(
                    ContractSectionItem(
                        getString(R.string.contract_label_contract_renewal_date),
                        activeContract.renewalDateAsString.get(),
                        getString(R.string.element_locator_contract_renewal_date)
                    )
                )
                // A null duration counts as 0, so the duration row needs both a positive value and
                // a unit. Example: a value of 12 gives "12 " followed by the unit string.
                if ((activeContract.contractDurationValue ?: 0L) > 0 &&
                    activeContract.contractDurationUnit.isPresent) {
                    contractSectionItems.add(
                        ContractSectionItem(
                            getString(R.string.contract_label_contract_duration),
                            String.format(
                                "%d %s",
                                activeContract.contractDurationValue,
                                getString(activeContract.contractDurationUnitStringRes)
                            ),
                            getString(R.string.element_locator_contract_renewal_months)
                        )
                    )
                }
            } else if (activeContract.hasValidDeliveryDate()) {
                contractSectionItems.add(
                    ContractSectionItem(
                        getString(R.string.contract_label_contract_termination_date),
                        activeContract.deliveryEndDateAsString
                    )
                )
            }
            // The meter row is skipped for an empty meter number.
            if (activeContract.meterNumber.length > 0) {
                contractSectionItems.add(
                    ContractSectionItem(
                        getString(R.string.contract_label_meter_number),
                        activeContract.meterNumber,
                        getString(R.string.element_locator_meter_number)
                    )
                )
            }
            if (activeContract.deliveryAddress.isPresent) {
                val deliveryAddress = activeContract.deliveryAddress.get()
                // Two lines: the formatted street, then the zip code and city.
                val data =
                    deliveryAddress.formattedStreet + "\n" + deliveryAddress.zipCode + " " + deliveryAddress.city
                contractSectionItems.add(
                    ContractSectionItem(
                        getString(R.string.contract_label_delivery_address),
                        data,
                        getString(R.string.element_locator_address)
                    )
                )
            }
            // Rows are shown in the order added, before the account card itself.
            for (contractSectionItem in contractSectionItems) {
                tariffView.showListItem(contractSectionItem)
            }
            null
        }
        // The title variable is reused below for the tariff card, where a graduated-price suffix
        // may be added.
        var title = getString(R.string.contract_title)
        tariffView.showAccountInformation(
            title,
            contractInformation,
            R.drawable.icon_contract,
            R.dimen.half_margin,
            R.dimen.half_double_margin
        )
        title = getString(R.string.tarif_title)

        val priceInformation = if (activeContract == null) {
            getString(R.string.contract_nocontract)
        } else {
            val hasGraduatedPriceScales = activeContract.hasGraduatedPriceScales()
            val hasPriceAdjustment: Boolean = contractSource.hasPriceAdjustment(activeContract)
            // The adjustment warning comes first in the price section, before any date headings or
            // price rows.
            if (hasPriceAdjustment) {
                tariffView.withConditions(
                getString(R.string.contract_price_warning), R.color.contract_price_adjustment_warning,
                    R.dimen.half_double_margin, 0
                )
            }
            if (hasGraduatedPriceScales) {
                title =
                    title + " " + getString(R.string.tarif_title_graduated_prices)
            }
            val priceDataScales: List<PriceDataScale>? = if (hasGraduatedPriceScales) {
                activeContract.getPriceDataScales()
            } else {
                // A plain contract is wrapped in one scale holding its price data, so the same
                // grouping loop handles both kinds of contract.
                val priceDataScale: PriceDataScale =
                    PriceDataScale(priceData = activeContract.getPriceData())

                listOf(
                    priceDataScale
                )
            }

            val currentContractType = activeContract.getContractType()
            // active prices grouped by start date, each paired with the index of its scale
            val priceDatesMap: MutableMap<LocalDateTime, MutableList<Pair<Int, PriceData>>> =
                LinkedHashMap()
            // The indices stored below refer to this sorted list, and later lookups must use the
            // same list. The !! throws if a graduated contract returns null scales.
            val sortedPriceDataScales = priceDataScales!!.sortedWith(
                PriceScaleComparator<Any?>()
            )
            for ((counter: Int, scale: PriceDataScale) in sortedPriceDataScales
                .withIndex()) {
                val priceData = scale.priceData
                if (priceData != null) {
                    // Only entries that are not ended are used; each of them must have a non-null
                    // dateFrom or the !! throws.
                    val activePriceData =
                        priceData.filter { pData -> pData.isNotEnded }
                    for (priceData in activePriceData) {
                        val date: LocalDateTime = priceData.dateFrom!!
                        // LinkedHashMap keeps dates in the order they are first met while walking
                        // scales in sorted order, which is not necessarily chronological. Example:
                        // scale 0 with dates D2, D1 and scale 1 with D1 give keys D2, D1, and D1
                        // maps to [(0, p), (1, q)].
                        val priceDataIndex = priceDatesMap.getOrPut(date) {
                            mutableListOf()
                        }
                        priceDataIndex.add(Pair(counter, priceData))
                    }
                }
            }
            // Date headings are shown only when more than one distinct start date exists.
            val multipleTariffDates = priceDatesMap.size > 1

            for (entry: MutableMap.MutableEntry<LocalDateTime, MutableList<Pair<Int, PriceData>>> in priceDatesMap) {

                val tariffDate = entry.key
                val priceInformationList = entry.value

                if (multipleTariffDates) {
                    // A future start date gets a heading with the formatted date, any other date
                    // gets the current-price heading; electricity and gas pick their own variants,
                    // and other types keep the generic text.
                    val priceTitle: String =
                        if (tariffDate.isAfter(DateTimeUtils.currentDateTime())) {
                            var priceTitleId = R.string.contract_price_future_date
                            priceTitleId = when (currentContractType) {
                                ContractType.ELECTRICITY -> R.string.contract_price_future_date_power
                                ContractType.GAS -> R.string.contract_price_future_date_gas
                                else -> priceTitleId
                            }
                            String.format(
                                getString(priceTitleId),
                                DateFormats.format(tariffDate)
                            )
                        } else {
                            var priceTitleId = R.string.contract_price_current
                            priceTitleId = when (currentContractType) {
                                ContractType.ELECTRICITY -> R.string.contract_price_current_power
                                ContractType.GAS -> R.string.contract_price_current_gas
                                else -> priceTitleId
                            }
                            getString(priceTitleId)
                        }
                    tariffView.withConditions(
                        priceTitle, 0,
                        R.dimen.double_margin, 0
                    )
                }

                // Scale labels appear only when this date has more than one price entry, so a date
                // covered by a single scale shows no range label.
                val priceScalesAvailable = priceInformationList.size > 1
                for (priceInformation: Pair<Int, PriceData> in priceInformationList) {

                    val dataIndex = priceInformation.first
                    val priceData = priceInformation.second

                    if (priceScalesAvailable) {
                        val priceDataScale =
                            sortedPriceDataScales[priceInformation.first]
                        // Index 0 is the scale with the lowest scalePriceFrom after sorting.
                        val firstPrice = dataIndex == 0
                        val priceScaleRow: Int
                        // The last scale index is labelled "from" with scalePriceFrom; every other
                        // index is labelled "to" with scalePriceUpTo. Example: with three scales,
                        // indices 0 and 1 show upper bounds and index 2 shows its lower bound.
                        val value: Double?
                        if (dataIndex == priceDataScales.size - 1) {
                            priceScaleRow = R.string.contract_price_graduated_price_scale_from
                            value = priceDataScale.scalePriceFrom
                        } else {
                            priceScaleRow = R.string.contract_price_graduated_price_scale_to
                            value = priceDataScale.scalePriceUpTo
                        }

                        // A missing bound is shown as 0, formatted with no decimal places.
                        val scaleText = String.format(
                            getString(priceScaleRow),
                            ReadingUtils.formatDecimal(
                                value ?: 0.0, 0
                            )
                        )

                        // The first scale gets a smaller top margin when the adjustment warning is
                        // shown above it.
                        tariffView.addLabel(
                            scaleText,
                            if (firstPrice && hasPriceAdjustment) R.dimen.half_double_margin else R.dimen.double_margin,
                            R.dimen.half_margin
                        )
                    }
                    tariffView.detailRow(ContractSectionItem(
                        getString(R.string.basic_tariff),
                        Util.formatEuro(priceData.basePriceInEuro) + getString(R.string.per_month),
                        getString(R.string.element_locator_ground_price)
                    ))
                    if (!priceData.basePriceNote.isNullOrEmpty()) {
                        tariffView.details(priceData.basePriceNote!!)
                    }

                    // A positive NT price switches the main row to the HT label and adds a second
                    // row for NT; otherwise one row with the standard label is shown.
                    val isNT = hasNormalTariffPricing(priceData)
                    val priceDescriptionId = if (isNT)
                        R.string.tarif_ht
                    else R.string.tarif_kwhstandard

                    priceRow(
                        getString(priceDescriptionId),
                        priceData.workingPriceInEuro,
                        priceData.workingPriceNote
                    )

                    if (isNT) {
                        priceRow(
                            getString(R.string.tarif_nt),
                            priceData.workingPriceInEuroNt,
                            priceData.workingPriceNtNote
                        )
                    }
                }
            }
            // With a contract, the price rows are the content and the card note is null.
            null
        }
        tariffView.showCard(title, priceInformation, R.drawable.icon_cost, R.dimen.default_margin, R.dimen.default_margin)
        // Loading is hidden only after both cards have been built, on the error path too.
        tariffView.hideLoading()
    }

    private fun hasNormalTariffPricing(
        contractPriceData: PriceData
    ): Boolean {
        // A null NT price counts as 0, which gives false.
        return (contractPriceData.workingPriceInEuroNt ?: 0.0) > 0
    }
}
