/*
 * Builds the presenter's MenuData from the six latest values of an RxJava combine, turning each
 * empty Optional into null through nullIfEmpty.
 */
package app.menu

import app.contracts2.Contract
import app.contracts2.UserContracts
import app.contract.ContractDetails
import app.util.DateTimeUtils.nullIfEmpty
import io.reactivex.functions.Function6
import de.zalnolor.repository_contract.user_data.DalmeZoState
import java.util.Optional

/**
 * The active contract is fixed when this combiner is created, so it is not taken from the combined
 * streams.
 */
class MenuStateCombiner(
    val parent: MenuPresenter,
    val activeEntry: Contract?
)  : Function6<
        List<Any>,
        Optional<DalmeZoState>,
        Optional<UserContracts>?,
        Optional<ContractDetails>?,
        Boolean,
        Optional<String?>,
        MenuPresenter.MenuData> {
    /**
     * The same user data feeds both unsupportedContracts, which defaults to an empty list when
     * absent, and customerInfo; the Boolean input passes straight through as the loading flag.
     */
    override fun apply(
        computedMenuEntries: List<Any>,
        retrievedActiveWelcomeStatus: Optional<DalmeZoState>,
        userDataOpt: Optional<UserContracts>,
        friendProfile: Optional<ContractDetails>,
        retrieveExpandContractSwitch: Boolean,
        activeContractNumber: Optional<String?>
    ): MenuPresenter.MenuData =
        MenuPresenter.MenuData(
            contracts = computedMenuEntries,
            unsupportedContracts = nullIfEmpty(userDataOpt)?.unsupportedContracts ?: emptyList(),
            activeContract = activeEntry,
            dalmeZoState = nullIfEmpty(retrievedActiveWelcomeStatus),
            customerInfo = nullIfEmpty(userDataOpt),
            billingStatus = nullIfEmpty(friendProfile),
            loading = retrieveExpandContractSwitch,
            activeContractNumber = nullIfEmpty(activeContractNumber)
        )
}
