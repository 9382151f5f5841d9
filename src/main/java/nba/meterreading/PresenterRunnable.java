/*
 * Action callbacks for MeterReadingPresenter by kind: 0 is onResult's doFinally, which shows
 * loading and activates the helper, and 1 reloads after onRetry. Any other kind reloads after
 * loadContractDetails succeeds and then shows the success message.
 */
package nba.meterreading;

import io.reactivex.functions.Action;

public final class PresenterRunnable implements Action {
    public final int kind;
    public final MeterReadingPresenter presenter;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                {
                    MeterReadingPresenter meterReadingPresenter = this.presenter;
                    meterReadingPresenter.view.showLoading();
                    meterReadingPresenter.helpers.activate();
                    return;
                }
            case 1:
                this.presenter.onResult(null);
                return;
            default:
                {
                    MeterReadingPresenter meterReadingPresenter = this.presenter;
                    meterReadingPresenter.onResult(null);
                    meterReadingPresenter.view.showMeterReadingSuccess();
                    return;
                }
        }
    }

    public PresenterRunnable(MeterReadingPresenter meterReadingPresenter, int i) {
        this.kind = i;
        this.presenter = meterReadingPresenter;
    }
}
