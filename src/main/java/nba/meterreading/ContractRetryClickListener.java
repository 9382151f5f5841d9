/*
 * Click handler that reloads a contract's details through
 * MeterReadingPresenter.loadContractDetails.
 */
package nba.meterreading;

import android.view.View;

import app.contracts2.Contract;

public final class ContractRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final MeterReadingPresenter presenter;
    public final Contract contract;

    @Override
    public void onClick(View view) {
        // Kind 0 (service-error action button) and kind 1 (forecast-error retry) perform the same
        // reload.
        switch (this.kind) {
            case 0:
                this.presenter.loadContractDetails(this.contract);
                return;
            default:
                this.presenter.loadContractDetails(this.contract);
                return;
        }
    }

    public ContractRetryClickListener(MeterReadingPresenter meterReadingPresenter, Contract contract, int i) {
        this.kind = i;
        this.presenter = meterReadingPresenter;
        this.contract = contract;
    }
}
