/*
 * Retry listener that ResultConsumer attaches to error states, with kind 0 for the needs-service
 * error and kind 1 for the forecast error. Both kinds, and any other value through default, call
 * fetchContract on the stored contract, so a click acts the same either way.
 */
package app.meterreading6;

import android.view.View;

import app.contracts2.Contract;

public final class RetryClickListener implements View.OnClickListener {

    public final int kind;

    public final MeterReadingController presenter;

    public final Contract contract;

    public RetryClickListener(MeterReadingController presenter, Contract contract, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.contract = contract;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
            case 0:
                this.presenter.fetchContract(this.contract);
                return;
            case 1:
                this.presenter.fetchContract(this.contract);
        }
    }
}
