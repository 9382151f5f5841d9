/*
 * View contract for a screen that shows a contract together with its meter readings. It covers
 * refresh, listeners, progress, contract-type display and an empty screen. Through ErrorDisplay it
 * also takes mapped errors.
 */
package app.meterreading2;

import android.view.View;

import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;
import de.zalnolor.repository_contract.user_data.ContractType;

import app.contracts2.Contract;
import app.solrora.SolroRaInfo;

public interface ContractView extends ErrorDisplay {

    void setRefreshEnabled(boolean enable);

    void showContract(Contract contract);

    void clearReadings();

    void showReadings();
    void showDialog(SolroRaInfo info);

    void resetState();

    void setClickListener(View.OnClickListener listener);

    /**
     * Sets the listener and the enabled state of the action button in one call.
     */
    void setActionButton(View.OnClickListener listener, boolean enabled);

    void setSecondaryClickListener(View.OnClickListener onClickListener);

    void showProgressWithMessage(boolean show, String message);

    void showContractType(ContractType contractType);
    void showContractTypeHeader(ContractType contractType);

    /**
     * Receives the contract type together with the view state, so the empty screen can differ per
     * contract type.
     */
    void showEmptyScreen(EmptyScreenViewState viewState, ContractType contractType);

    void showErrorMessage();

    void hideEmptyScreen();
}
