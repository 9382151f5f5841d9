/*
 * Holds the dependencies of the installments list screen: its view, repository, data interactor,
 * analytics factory and schedulers. InstallmentsPlanConsumer reaches the view through this
 * controller.
 */
package app.invoices;

import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.api2.ApiHealthService;
import installments.InstallmentsView;
import preferences.PaintFactory;
import presenter.BasePresenter;

public class InstallmentsListController extends BasePresenter {
    public DataInteractor dataSource;
    /**
     * Must be an InstallmentsListFragment at runtime, since the plan consumer casts it to one.
     */
    public InstallmentsView fragment;
    public PaintFactory analytics;
    public ApiHealthService repository;
    public SchedulerProvider schedulers;

    public InstallmentsListController(InstallmentsView fragment, ApiHealthService repository,
                                      DataInteractor dataSource, PaintFactory analytics,
                                      SchedulerProvider schedulers) {
        super(7);
        this.fragment = fragment;
        this.repository = repository;
        this.dataSource = dataSource;
        this.analytics = analytics;
        this.schedulers = schedulers;
    }
}
