package app.menu

import app.contracts2.Contract
import app.contracts2.UserContracts
import app.contract.ContractDetails
import app.menu.MenuPresenter.StateScope
import app.util.nullIfEmpty
import io.reactivex.functions.Function6
import de.zalnolor.repository_contract.user_data.DalmeZoState
import java.util.Optional

class MenuStateCombiner(
    val parent: StateScope,
    val activeEntry: Contract
)  : Function6<
        List<Any>,
        Optional<DalmeZoState>,
        Optional<UserContracts>,
        Optional<ContractDetails>,
        Boolean,
        Optional<String>,
        MenuState> {
    override fun apply(
        computedMenuEntries: List<Any>,
        retrievedActiveWelcomeStatus: Optional<DalmeZoState>,
        userDataOpt: Optional<UserContracts>,
        friendProfile: Optional<ContractDetails>,
        retrieveExpandContractSwitch: Boolean,
        activeContractNumber: Optional<String>
    ): MenuState =
        parent.presenter.MenuState(
            menuItems = computedMenuEntries,
            unsupportedContracts = userDataOpt.nullIfEmpty()?.unsupportedContracts ?: emptyList(),
            activeEntry = activeEntry,
            activeDalmeZoStatus = retrievedActiveWelcomeStatus.nullIfEmpty(),
            userData = userDataOpt.nullIfEmpty(),
            friendProfile = friendProfile.nullIfEmpty(),
            expandContractSwitch = retrieveExpandContractSwitch,
            previousContractNumber = activeContractNumber.nullIfEmpty()
        )
}
