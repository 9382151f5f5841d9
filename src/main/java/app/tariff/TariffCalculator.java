package app.tariff;

import javax.inject.Inject;

import app.contracts2.UserDataRepository;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import io.reactivex.Completable;

/**
 * The paperless-communication use case that the paperless suggestion dialog runs: its repository
 * switches the customer's letters to e-mail through the app API.
 */
public class TariffCalculator {
    public final Repository repository;

    @Inject
    public TariffCalculator(UserDataRepository userDataRepository, SchedulerProvider schedulers) {
        this.repository = new Repository(userDataRepository::deactivatePaperCommunication, schedulers);
    }

    /** The app API call that ends paper communication. */
    public interface PaperlessApi {
        Completable activatePaperless();
    }

    /** The paperless API and the schedulers its call is subscribed on. */
    public static class Repository {
        public final PaperlessApi paperlessApi;
        public final SchedulerProvider schedulers;

        public Repository(PaperlessApi paperlessApi, SchedulerProvider schedulers) {
            this.paperlessApi = paperlessApi;
            this.schedulers = schedulers;
        }
    }
}
