package dalmezo;

import org.greenrobot.eventbus.EventBus;

import app.contract.rx.UserDataSource;
import campaign.CampaignApi;
import de.HelpSupport;
import de.zalnolor.incontrol.data.events.ApiEventGetProvider;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import ok.ContractSummary;

/**
 * The previous-provider step of the missing-switch-data wizard (DNB). Each query searches the
 * electricity or gas providers, as the pending switch is, and the result or its failure is posted
 * on the main thread as an ApiEventGetProvider, which the step shows. The step's list stores the
 * provider the user picks in selectedProvider. The help support it is handed is not needed here.
 */
public class PreviousProviderPresenterImpl implements PreviousProviderPresenter {
    public final DnbView dalmeZoView;
    public final PreviousProviderView view;
    public final DalmeZoState contract;
    public final CampaignApi repository;
    public final SchedulerProvider scheduler;
    public String query;
    public ContractSummary selectedProvider;
    private Disposable search;

    public PreviousProviderPresenterImpl(DnbView dalmeZoView, PreviousProviderView view, UserDataSource userDataSource,
            CampaignApi repository, SchedulerProvider scheduler, HelpSupport logger) {
        this.dalmeZoView = dalmeZoView;
        this.view = view;
        this.contract = userDataSource.getDalmeZoState();
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public void onQueryTextChanged(CharSequence query) {
        this.query = query.toString();
        ApiEventGetProvider event = new ApiEventGetProvider();
        if (search != null) {
            search.dispose();
        }
        search = repository.getProviders(this.query, contract.isGasContract())
                .subscribeOn(scheduler.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(providers -> {
                    event.data = providers;
                    EventBus.getDefault().post(event);
                }, error -> {
                    event.exception = error;
                    EventBus.getDefault().post(event);
                });
    }
}
