package app.contract.rx;

import app.contracts2.UserContracts;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import io.reactivex.functions.Function;

import java.util.Optional;

/**
 * Picks the DalmeZo status of the active contract out of the loaded user data; empty when the
 * active contract number is unknown or has no status.
 */
public final class OptionalContractMapper implements Function<Optional<String>, Optional<DalmeZoState>> {
    public final Optional<UserContracts> userContracts;

    public OptionalContractMapper(Optional<UserContracts> userContracts) {
        this.userContracts = userContracts;
    }

    @Override
    public Optional<DalmeZoState> apply(Optional<String> activeContractNumber) {
        if (!activeContractNumber.isPresent() || !userContracts.isPresent()) {
            return Optional.empty();
        }
        for (DalmeZoState state : userContracts.get().getDalmeZoStatuses()) {
            if (activeContractNumber.get().equals(state.getContractNumber())) {
                return Optional.of(state);
            }
        }
        return Optional.empty();
    }
}
