package app.contract.rx;

import app.api.DalmeZoRepositoryImpl;
import app.api.TelviVikService;
import app.contracts.ContractCallable;
import app.dalmezo.ErrorResponse;
import app.meterreading.ReadingUtils;

import de.zalnolor.incontrol.api.model.costprediction.PredictionInformationRequest;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDefer;

/**
 * One step of a contract data chain, chosen by what it was made with: with a single it is the
 * fallback that an error resumes with; with the welcome monitor repository it reads a stored
 * status as a welcome monitor state; with the energy check service it loads the cost prediction
 * for a request.
 */
public final class RxContractMapper implements Function<Object, Object> {
    public final Object owner;

    public RxContractMapper(Single fallback) {
        this.owner = fallback;
    }

    public RxContractMapper(DalmeZoRepositoryImpl repository) {
        this.owner = repository;
    }

    public RxContractMapper(TelviVikService service) {
        this.owner = service;
    }

    @Override
    public Object apply(Object input) {
        if (owner instanceof Single) {
            return owner;
        }
        if (owner instanceof DalmeZoRepositoryImpl) {
            return ReadingUtils.parseDalmeZoState((ErrorResponse) input);
        }
        // The prediction is loaded when the returned single is subscribed.
        return new SingleDefer<>(new ContractCallable((TelviVikService) owner, (PredictionInformationRequest) input));
    }
}
