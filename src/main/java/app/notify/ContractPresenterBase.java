/*
 * Presenter base that passes 7 to the BasePresenter constructor and keeps a TariffCalculator, a
 * SchedulerProvider and a SentimentHandler in final fields set once. The field names do not match
 * the stored types: for example, navigator holds the TariffCalculator.
 */
package app.notify;

import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.presenter.BasePresenter;

import app.cysario.SentimentHandler;

import app.tariff.TariffCalculator;

public class ContractPresenterBase extends BasePresenter {
    public final TariffCalculator navigator;
    public final SchedulerProvider resources;
    public final SentimentHandler settings;

    public ContractPresenterBase(TariffCalculator tariffCalculator, SchedulerProvider schedulerProvider, SentimentHandler sentimentHandler) {
        super(7);
        this.navigator = tariffCalculator;
        this.resources = schedulerProvider;
        this.settings = sentimentHandler;
    }
}
