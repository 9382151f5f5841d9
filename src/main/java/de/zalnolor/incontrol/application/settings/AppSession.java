package de.zalnolor.incontrol.application.settings;

import java.util.Optional;

import javax.inject.Provider;

import app.contract.ContractDetails;
import app.contracts2.Contract;
import de.zalnolor.incontrol.data.DataInteractor;

/**
 * The signed-in user's contract session, for the settings and profile screens that read it
 * without injection: the active contract and the non-customer profile. Both are read from the
 * app's DataInteractor, which the component hands over once when it is created.
 */
public final class AppSession {

    private static Provider<DataInteractor> interactor;

    private AppSession() {
    }

    public static void start(Provider<DataInteractor> dataInteractor) {
        interactor = dataInteractor;
    }

    /** The active contract, or null when the user has none. */
    public static Contract getActiveContract() {
        return interactor.get().getActiveContract();
    }

    /** The non-customer profile, or null when there is none. Blocks until it is read. */
    public static ContractDetails getContractDetails() {
        Optional<ContractDetails> details = interactor.get().getUserInfo().blockingGet();
        return details == null ? null : details.orElse(null);
    }

    /** True once the user has an active customer contract; the add-contract entry is for the others. */
    public static boolean canAddCustomerContract() {
        return getActiveContract() != null;
    }
}
