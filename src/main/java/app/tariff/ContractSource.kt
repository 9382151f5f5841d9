/*
 * Supplies TariffPresenter with the active contract, the customer as a Single of Optional, and the
 * price-adjustment check.
 */
package app.tariff

import app.contracts2.Contract
import app.contracts2.Customer
import java.util.Optional
import io.reactivex.Single

interface ContractSource {
    val customer: Single<Optional<Customer>>
    fun hasPriceAdjustment(contract: Contract): Boolean
    val activeContract: Contract?
}
