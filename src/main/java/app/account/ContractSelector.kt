/*
 * Chooses the contract or pending order a personal account shows and reports it to tracking.
 * resolvePersonalContractSelection needs cached user data, a last sync time and billing data for
 * each contract, and gives NoContractFound when any of them is missing. It then reuses the stored
 * active number, or picks and stores the first entry by the menu comparator, so the preferences
 * and the result agree. Every Rx source here is awaited with a blocking call on the calling
 * thread.
 */
package app.account

import app.contracts2.Contract
import app.contracts2.UserDataRepository
import app.repository.BillingRepository
import app.repository.UserSettingsRepository
import app.cysario.TrackingService
import auth.AuthRepository
import contract.info.ContractInfo
import de.zalnolor.incontrol.helpers.ContractMenuEntryComparator
import de.zalnolor.repository_contract.auth.UserType
import de.zalnolor.repository_contract.user_data.DalmeZoState

class ContractSelector(

    private val authRepository: AuthRepository,
        private val userDataRepository: UserDataRepository,
    private val billingRepository: BillingRepository,
    private val preferencesRepository: UserSettingsRepository,
    private val contractMenuEntryComparator: ContractMenuEntryComparator,
        private val tracker: TrackingService,
    ) {

    /**
     * Business accounts end in an AssertionError, not in a result.
     */
    fun resolveContractSelection(): ContractSelectionResult =
        when (authRepository.getUserType()) {
            UserType.BUSINESS ->
                throw AssertionError("Business users should only exist in zuhause+")

            UserType.PERSONAL ->
                resolvePersonalContractSelection()
        }

    private fun resolvePersonalContractSelection(): ContractSelectionResult {
        val optionalUserContracts = userDataRepository.observeSessionFromCacheOrApi().blockingGet()
        if (!optionalUserContracts.isPresent) {
            return ContractSelectionResult.NoContractFound
        }
        val userContracts = optionalUserContracts.get()
        // blockingGet on firstElement gives null when the stream completes without a value, so no
        // recorded sync also means no contract.
        if (preferencesRepository.getLastSyncTime().firstElement().blockingGet() == null) {
            return ContractSelectionResult.NoContractFound
        }

        // all stops at the first contract without billing data, so later contracts are not
        // queried; with no contracts it is true.
        val allContractsBilled = userContracts.contracts.all { contractInfo ->
            billingRepository
                .getOptionalBillingData(contractInfo.contractNumber)
                .blockingGet()
                .isPresent()
        }

        if (!allContractsBilled) {
            return ContractSelectionResult.NoContractFound
        }

        var activeContractInfo: ContractInfo? = null
        val optionalActiveContractNumber = preferencesRepository.getActiveContractNumber().blockingGet()
        if (optionalActiveContractNumber.isPresent) {
            val activeContractNumber = optionalActiveContractNumber.get()
            // Lookup order is contract numbers, then status contract numbers, then status order
            // ids; a stored value equal only to an orderId selects that status and stays stored as
            // it is.
            activeContractInfo =
                userContracts
                    .contracts
                    .firstOrNull { it.contractNumber == activeContractNumber }
                    ?: userContracts
                        .dalmeZoStatuses
                        .firstOrNull { it.contractNumber == activeContractNumber }
                    ?: userContracts
                        .dalmeZoStatuses
                        .firstOrNull { it.orderId == activeContractNumber }
            // A number that matches none of the three is cleared, so it is not tried again.
            if (activeContractInfo == null) {
                preferencesRepository.setActiveContractNumber(null).blockingAwait()
            }
        }
        if (activeContractInfo == null) {
            // Fallback: contracts and statuses are merged and sorted, and the first is taken; its
            // number is stored so the next call finds it.
            activeContractInfo =
                (userContracts.contracts + userContracts.dalmeZoStatuses)
                    .sortedWith(contractMenuEntryComparator)
                    .firstOrNull()
            if (activeContractInfo != null) {
                // update active contract number in preferences
                preferencesRepository.setActiveContractNumber(activeContractInfo.contractNumber).blockingAwait()
            }
        }

        if (activeContractInfo == null) {
            return ContractSelectionResult.NoContractFound
        }

        tracker.setContractType(activeContractInfo.contractType)
        // Analytics is on for every DalmeZoState and for contracts whose isYelloContract() is
        // true; any other ContractInfo type throws NotImplementedError after the tracker has
        // already got its contract type.
        val yelloActive =
            when (activeContractInfo) {
                is Contract ->
                    activeContractInfo.isYelloContract()
                is DalmeZoState ->
                    true
                else ->
                    throw NotImplementedError()
            }
        tracker.setAnalyticsEnabled(yelloActive)
        return ContractSelectionResult.PersonalAccountAndDataCached(activeEntry = activeContractInfo)
    }

    /**
     * resolveContractSelection yields only NoContractFound or PersonalAccountAndDataCached, or
     * throws.
     */
    sealed class ContractSelectionResult {
        object NoContractFound : ContractSelectionResult()
        object BusinessAccountBlocked : ContractSelectionResult()
        object NeedsContractSelection : ContractSelectionResult()
        object NoAccount : ContractSelectionResult()
        data class PersonalAccountAndDataCached(
            val activeEntry: ContractInfo?
        ) : ContractSelectionResult()
    }
}
