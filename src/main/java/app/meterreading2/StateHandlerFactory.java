package app.meterreading2;

import app.contracts2.Contract;
import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;

/**
 * Puts a contract's empty-screen state onto a screen, with or without tracking the screen shown.
 */
public interface StateHandlerFactory {
    void applyState(ContractView target, Contract contract, EmptyScreenViewState viewState);

    void applyStateWithTracking(ContractView target, Contract contract, EmptyScreenViewState viewState);
}
