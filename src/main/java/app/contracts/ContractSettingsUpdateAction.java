/*
 * Saves one contract's settings through the preferences repository each time it is run, using a
 * contract flag and a number captured at construction.
 */
package app.contracts;

import de.zalnolor.incontrol.data.ContractDataRepository;

public final class ContractSettingsUpdateAction implements io.reactivex.functions.Action {
    public final ContractDataRepository repository;
    public final boolean yelloContract;
    public final String contractNumber;

    public ContractSettingsUpdateAction(ContractDataRepository contractDataRepository, boolean z, String str) {
        this.repository = contractDataRepository;
        this.yelloContract = z;
        this.contractNumber = str;
    }

    @Override
    public final void run() {
        ContractDataRepository contractDataRepository = this.repository;
        boolean z = this.yelloContract;
        String str = this.contractNumber;
        // Both values were captured when the action was built, so changes to the contract after
        // that are not seen here.
        contractDataRepository.preferencesRepository.setContractSettings(z, str);
    }
}
