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
    public final TariffPricing repository;

    public TariffCalculator(TariffPricing repository) {
        this.repository = repository;
    }

    @Inject
    public TariffCalculator(UserDataRepository userDataRepository, SchedulerProvider schedulers) {
        this(new TariffPricing(userDataRepository, schedulers));
    }

    /** The app API call that ends paper communication. */
    public interface PaperlessApi {
        Completable activatePaperless();
    }
}
