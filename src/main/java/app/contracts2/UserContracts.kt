/*
 * Gives read access to a user's contract data: the contracts, which kinds exist, those
 * unsupported, and related customer, status and correspondence details, with absent values as
 * empty Optionals.
 */
package app.contracts2

import de.zalnolor.repository_contract.user_data.DalmeZoState

import java.util.Optional

interface UserContracts {
    val contracts: List<Contract>
    fun hasGasContract(): Boolean
    fun hasPowerContract(): Boolean
    fun hasCustomerContract(): Boolean
    val unsupportedContracts: List<UnsupportedContract>
    val customer: Optional<Customer>
    val dscLinkOut: Optional<String>
    val dalmeZoStatuses: List<DalmeZoState>
    val paperCommunicationContracts: List<String>
    val activeContractCorrespondenceEmailAddresses: List<String>
}
