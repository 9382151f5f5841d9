package app.tariff

import app.contracts2.Contract
import app.contracts2.Customer
import app.contracts2.UserDataRepository
import app.util.DateTimeUtils
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.repository_contract.user_data.PriceData
import java.util.Optional
import io.reactivex.Single

class ContractSourceImpl(
    private val userDataRepository: UserDataRepository,
    private val contractStorage: DataInteractor
) : ContractSource {

    override val activeContract: Contract?
        get() = contractStorage.getActiveContract()

    override val customer: Single<Optional<Customer>>
        get() = userDataRepository.observeCustomer()

    /**
     * With graduated scales, only the first scale's prices are checked. Returns true if at least
     * one price has a dateFrom after now and is flagged as an adjustment.
     * Null or empty price data gives false.
     */
    override fun hasPriceAdjustment(contract: Contract): Boolean {

        var priceData: List<PriceData>?
        priceData = if (contract.hasGraduatedPriceScales()) {
            contract.getPriceDataScales()?.run {
                firstOrNull()?.priceData
            }
        } else {
            contract.getPriceData()
        }

        val currentPrices = priceData?.filter { priceDate ->
            priceDate.dateFrom?.let { priceStartDate ->
                priceStartDate.isAfter(DateTimeUtils.currentDateTime())
            } ?: false && priceDate.isPriceAdjustment
        }
        return currentPrices?.size ?: 0 > 0

    }
}
