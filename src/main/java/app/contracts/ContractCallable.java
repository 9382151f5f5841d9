/*
 * Packs one of two deferred jobs into a Callable, chosen by the constructor used. The repository
 * form stores the welcome statuses of the loaded contracts and schedules or cancels the welcome
 * state sync, then returns an already completed Completable. ContractsDataLoader passes this form
 * to Completable.defer, so the work runs when that chain is subscribed. The service form builds a
 * cost prediction Single that maps the raw response twice.
 */
package app.contracts;

import android.content.Context;

import androidx.work.WorkManager;

import app.api.TelviVikService;
import app.api.PredictionResponseMapper;
import app.api.ResponseBodyMapper;
import app.contracts2.UserContracts;

import de.zalnolor.feature_sync_offline_meterreading.SyncWelcomeStateWorker;
import de.zalnolor.incontrol.api.model.costprediction.ForecastErrorResponse;
import de.zalnolor.incontrol.api.model.costprediction.PredictionInformationRequest;
import de.zalnolor.incontrol.data.ContractDataRepository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ContractCallable implements Callable {
    /**
     * Set by the constructor: 0 for the repository form and 1 for the service form.
     */
    public final int kind;
    /**
     * The repository or the service, cast back in call according to kind.
     */
    public final Object target;
    /**
     * The UserContracts or the PredictionInformationRequest that goes with target.
     */
    public final Object input;

    public ContractCallable(ContractDataRepository contractDataRepository, UserContracts userContracts) {
        this.kind = 0;
        this.target = contractDataRepository;
        this.input = userContracts;
    }

    public ContractCallable(TelviVikService telviVikService, PredictionInformationRequest request) {
        this.kind = 1;
        this.target = telviVikService;
        this.input = request;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    ContractDataRepository contractDataRepository = (ContractDataRepository) this.target;
                    UserContracts userContracts = (UserContracts) this.input;
                    Objects.requireNonNull(contractDataRepository);
                    // Statuses are saved only when the list is non-empty, and the welcome state
                    // sync is scheduled for them. An empty list never overwrites stored statuses.
                    if (!userContracts.getDalmeZoStatuses().isEmpty()) {
                        contractDataRepository.dalmeZoRepository.setDalmeZoStates(userContracts.getDalmeZoStatuses());
                        SyncWelcomeStateWorker.Companion.enqueueUniqueWork(contractDataRepository.context);
                    } else {
                        // no welcome statuses: cancel the pending welcome state sync
                        SyncWelcomeStateWorker.Companion companion = SyncWelcomeStateWorker.Companion;
                        Context context = contractDataRepository.context;
                        Objects.requireNonNull(companion);
                        Intrinsics.checkNotNullParameter(context, "context");
                        WorkManager.getInstance(context).cancelUniqueWork("SyncWelcomeState");
                    }
                    // The side effects above have already run during call, so the returned
                    // Completable only signals that they are done.
                    return Completable.complete();
                }
            default:
                {
                    TelviVikService telviVikService = (TelviVikService) this.target;
                    PredictionInformationRequest request = (PredictionInformationRequest) this.input;
                    // Only builds the cost prediction Single. Nothing is fetched until a
                    // subscriber arrives, which is also when the mappers below run.
                    Single response = telviVikService.client.getCostPrediction().fetchCachedOrNetwork(request);
                    ResponseBodyMapper errorMapper = new ResponseBodyMapper<>(ForecastErrorResponse.class);
                    Objects.requireNonNull(response);
                    // The response first goes through the mapper built with the
                    // ForecastErrorResponse class, so error bodies are read before the result
                    // mapper sees the data.
                    SingleMap mapped = new SingleMap<>(response,
                            errorMapper);
                    PredictionResponseMapper resultMapper = new PredictionResponseMapper(request, 1);
                    // The outer map wraps the inner one, so the subscriber gets the value of
                    // PredictionResponseMapper. That mapper was built with the request and the
                    // constant 1.
                    return new SingleMap<>(mapped, resultMapper);
                }
        }
    }
}
