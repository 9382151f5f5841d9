/*
 * Supplies DalmeZoState lists taken from the user's contracts, blocking the caller until
 * getUserContracts finishes.
 */
package app.repository2;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import java.util.List;

import app.contracts2.UserDataRepository;
import app.contract.rx.ContractDataMapper;
import app.contract.rx.ApiResultMapper;

public class DalmeZoSource implements ReadingSubmitter {
    public UserDataRepository userData;

    public DalmeZoSource(UserDataRepository userDataRepository) {
        this.userData = userDataRepository;
    }

    /**
     * The error fallback is ApiResultMapper.WELCOME_MONITOR_STATES, so a failure in
     * getUserContracts or in the mapping returns that function's result instead of throwing. The
     * raw List cast hands it back unchecked.
     */
    @Override
    public List<DalmeZoState> getDalmeZoStates() {
        // The mapping with WELCOME_MONITOR_STATES happens before onErrorReturn applies
        // WELCOME_MONITOR_FALLBACK. The result is then taken with blockingGet.
        return (List) this.userData
                .getUserContracts().map(ContractDataMapper.WELCOME_MONITOR_STATES)
                .onErrorReturn(ApiResultMapper.WELCOME_MONITOR_STATES)
                .blockingGet();
    }
}
