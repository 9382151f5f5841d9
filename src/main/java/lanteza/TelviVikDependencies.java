/*
 * Holds the remote TelviVik repository, the local consumption repository and the shared
 * TelviVikContext. loadComparison clears local data, then remote data, and TelviVikStep reads the
 * context.
 */
package lanteza;

import app.repository.ConsumptionRepository;
import app.repository.TelviVikRepository;

public class TelviVikDependencies {
    public final TelviVikRepository remoteService;
    public final ConsumptionRepository localService;
    public final TelviVikContext context;

    public TelviVikDependencies(TelviVikRepository remoteService,
                                   ConsumptionRepository localService,
                                   TelviVikContext context) {
        this.remoteService = remoteService;
        this.localService = localService;
        this.context = context;
    }
}
