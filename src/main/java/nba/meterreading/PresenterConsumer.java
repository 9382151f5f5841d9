/*
 * Consumer callbacks for MeterReadingPresenter, selected by kind. Kind 0 is the doOnSubscribe hook
 * of onResult and kind 1 its error handler. Kind 2 receives the last sync time, and any other kind
 * receives whether an active contract number exists.
 */
package nba.meterreading;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

import org.threeten.bp.Instant;

public final class PresenterConsumer implements Consumer {
    public final int kind;
    public final MeterReadingPresenter presenter;

    @Override
    public void accept(Object obj) {
        boolean expired;
        switch (this.kind) {
            case 0:
                {
                    MeterReadingPresenter meterReadingPresenter = this.presenter;
                    Disposable disposable = (Disposable) obj;
                    // The Disposable itself is unused; subscribing only deactivates the progress
                    // helper.
                    meterReadingPresenter.helpers.deactivate();
                    return;
                }
            case 1:
                {
                    MeterReadingPresenter meterReadingPresenter = this.presenter;
                    Throwable th = (Throwable) obj;
                    meterReadingPresenter.errorHandler.handleError(th, meterReadingPresenter.view);
                    return;
                }
            case 2:
                {
                    MeterReadingPresenter meterReadingPresenter = this.presenter;
                    Instant instant = (Instant) obj;
                    Objects.requireNonNull(meterReadingPresenter);
                    // The refresh prompt is shown once the last update is older than the timeout
                    if (Instant.now().compareTo(instant.plus(MeterReadingPresenter.TIMEOUT)) > 0) {
                        expired = true;
                    } else {
                        expired = false;
                    }
                    // For example, a last update at 10:00 gives a deadline of 10:30: at 10:31
                    // compareTo is positive and the prompt shows, while at exactly 10:30 it is
                    // zero and nothing happens.
                    if (expired) {
                        meterReadingPresenter.view.showRefreshPrompt();
                        return;
                    }
                    return;
                }
            default:
                {
                    MeterReadingPresenter meterReadingPresenter = this.presenter;
                    Boolean bool = (Boolean) obj;
                    Objects.requireNonNull(meterReadingPresenter);
                    // FALSE, meaning no stored contract number, shows the no-contract state and
                    // clears the cache, blocking the observing thread until that completes; TRUE
                    // does nothing.
                    if (bool.equals(Boolean.FALSE)) {
                        meterReadingPresenter.view.showNoContractState();
                        meterReadingPresenter.configRepository.clearCache().blockingGet();
                        return;
                    }
                    return;
                }
        }
    }

    public PresenterConsumer(MeterReadingPresenter meterReadingPresenter, int i) {
        this.kind = i;
        this.presenter = meterReadingPresenter;
    }
}
