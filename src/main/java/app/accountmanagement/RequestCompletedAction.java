package app.accountmanagement;

import app.meterreading6.MeterReadingController;

import io.reactivex.functions.Action;

/**
 * Runs when a contract's meter reading state has been rebuilt: the screen loads again and then
 * reports the reading as sent.
 */
public final class RequestCompletedAction implements Action {
    public final MeterReadingController presenter;

    public RequestCompletedAction(MeterReadingController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.load();
        presenter.view.showMeterReadingSuccess();
    }
}
