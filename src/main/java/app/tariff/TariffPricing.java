package app.tariff;

import app.contracts2.UserDataRepository;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

/**
 * The paperless use case's repository: the app API's call that ends paper communication (the user data
 * repository's) and the schedulers it is subscribed on.
 */
public class TariffPricing {
    public final TariffCalculator.PaperlessApi paperlessApi;
    public final SchedulerProvider schedulers;

    public TariffPricing(UserDataRepository userDataRepository, SchedulerProvider schedulers) {
        this.paperlessApi = userDataRepository::deactivatePaperCommunication;
        this.schedulers = schedulers;
    }
}
