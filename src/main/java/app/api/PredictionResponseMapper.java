/*
 * Converts an ExtrapolatedConsumptionAndCostResponse into a prediction result through
 * PredictionDtoMapper, using the contract type of the request captured at construction.
 */
package app.api;

import app.contract.mapping.PredictionDtoMapper;
import de.zalnolor.incontrol.api.model.costprediction.ExtrapolatedConsumptionAndCostResponse;
import de.zalnolor.incontrol.api.model.costprediction.PredictionInformationRequest;

public final class PredictionResponseMapper implements io.reactivex.functions.Function {
    public final int mode;
    public final PredictionInformationRequest costPredictionRequest;

    public PredictionResponseMapper(PredictionInformationRequest costPredictionRequest, int mode) {
        this.mode = mode;
        this.costPredictionRequest = costPredictionRequest;
    }

    @Override
    public final Object apply(Object obj) {
        // predictionContractType is read at call time, so changes made to the request after
        // construction are seen here.
        return PredictionDtoMapper.fromResponse(this.costPredictionRequest.predictionContractType, (ExtrapolatedConsumptionAndCostResponse) obj);
    }
}
