/*
 * Carries a user's contracts, customer and status lists, and answers whether the user has a
 * customer, gas or power contract. Each answer uses dalmeZoStatuses and contracts, and a contract
 * counts only when isYelloContract is true.
 */
package de.zalnolor.repository.dto.user_data

import androidx.annotation.Keep
import app.contracts2.Contract
import app.contracts2.Customer
import app.contracts2.UnsupportedContract
import app.contracts2.UserContracts
import de.zalnolor.repository_contract.user_data.ContractType
import de.zalnolor.repository_contract.user_data.DalmeZoState
import java.util.Optional

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class UserDataImpl(
    override val contracts: List<Contract>,
    override val customer: Optional<Customer>,
    override val dalmeZoStatuses: List<DalmeZoState>,
    override val activeContractCorrespondenceEmailAddresses: List<String>,
    override val paperCommunicationContracts: List<String>,
    override val unsupportedContracts: List<UnsupportedContract>,
    override val dscLinkOut: Optional<String>
) : UserContracts {

    override fun hasCustomerContract(): Boolean {
        // Any welcome monitor state counts as a customer contract
        return if (this.dalmeZoStatuses.isEmpty()) {
            // Reached only with no statuses; contracts holding just one non-Yello entry yield
            // false.
            this.contracts.any { it.isYelloContract }
        } else {
            true
        }
    }

    override fun hasGasContract(): Boolean {
        // Statuses need no Yello flag; contracts are scanned only if no status is a gas contract.
        return this.dalmeZoStatuses.any { it.isGasContract } || this.contracts.any { it.contractType == ContractType.GAS && it.isYelloContract }
    }

    override fun hasPowerContract(): Boolean {
        // Unlike the gas check, statuses are matched by contractType rather than a flag.
        return this.dalmeZoStatuses.any { it.contractType == ContractType.ELECTRICITY } || this.contracts.any { it.contractType == ContractType.ELECTRICITY && it.isYelloContract }
    }
}
