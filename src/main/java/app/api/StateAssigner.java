/*
 * Load-event callback for ContractSessionRepository that writes the emitted value into
 * currentSession. This sets it to null when a load fails or ends empty.
 */
package app.api;

import app.contracts2.UserContracts;

public final class StateAssigner implements io.reactivex.functions.BiConsumer {
    public final int mode;
    public final ContractSessionRepository contractSessionRepository;

    public StateAssigner(ContractSessionRepository contractSessionRepository, int mode) {
        this.mode = mode;
        this.contractSessionRepository = contractSessionRepository;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.contractSessionRepository.currentSession = (UserContracts) obj;
    }
}
