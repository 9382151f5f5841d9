/*
 * Sends installment changes and installment-information requests for an account through the API
 * client, and maps the replies into domain results. The report request is assembled from an
 * optional ConsumptionSummary before the client's fetchCachedOrNetwork call.
 */
package app.api;

import de.zalnolor.incontrol.api.model.costprediction.InstallmentInformationRequest;

import app.api2.ApiService;
import app.repository.ConsumptionRepository;
import consumption.ConsumptionSummary;
import costs.ConsumptionCost;
import costs.TotalEndConsumptionRecommendationDto;
import installment.ConsumptionReport;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.HashMap;
import java.util.Map;

public class InstallmentService implements ConsumptionRepository {
    public final ApiService client;

    public InstallmentService(ApiService apiService) {
        this.client = apiService;
    }

    @Override
    public io.reactivex.Completable clearConsumption() {
        return this.client.clearInstallmentInformationCache();
    }

    @Override
    public io.reactivex.Completable saveConsumption(String accountUuid, String installmentId, int amount) {
        Map<String, String> params = new HashMap<>();
        params.put("Belegnummer", installmentId);
        // The amount is sent as its decimal text; for example, 45 becomes "45".
        params.put("AbschlagsbetragNeu", String.valueOf(amount));
        io.reactivex.Single saveInstallment = this.client.saveInstallment(accountUuid, params);
        // The save completes or fails according to what SAVE_INSTALLMENT_COMPLETABLE derives from
        // the reply.
        return new SingleFlatMapCompletable<>(saveInstallment, DomainMapper.SAVE_INSTALLMENT_COMPLETABLE);
    }

    @Override
    public io.reactivex.Single<ConsumptionReport> getConsumptionReport(String accountUuid, boolean isGuest, ConsumptionSummary consumptions) {
        InstallmentInformationRequest request = new InstallmentInformationRequest();
        // The flag is inverted: isGuest false sends isFriendContract true.
        request.isFriendContract = !isGuest;
        // A null summary, or a null cost or recommendation inside it, leaves those request fields
        // at their defaults instead of failing.
        if (consumptions != null) {
            ConsumptionCost predictedCost = consumptions.getPredictedCost();
            if (predictedCost != null) {
                request.costPredictionInEuro = predictedCost.getTotalCostInEuro();
                request.basePriceInEuro = predictedCost.getBasePriceCostInEuro();
            }
            TotalEndConsumptionRecommendationDto totalEndConsumptionRecommendationDto = consumptions.getTotalEndConsumptionRecommendationDto();
            if (totalEndConsumptionRecommendationDto != null) {
                request.consumptionMinPercent = totalEndConsumptionRecommendationDto.getConsumptionMinPercent();
                request.consumptionMaxPercent = totalEndConsumptionRecommendationDto.getConsumptionMaxPercent();
                request.consumptionRecommendation = totalEndConsumptionRecommendationDto.getConsumptionRecommendedPercent();
            }
        }
        // UNWRAP_INSTALLMENT unwraps the reply before INSTALLMENT_INFO_MAPPER builds the
        // ConsumptionReport.
        return this.client.getInstallmentInformation(accountUuid).fetchCachedOrNetwork(request).map(ApiResponseMapper.UNWRAP_INSTALLMENT).map(DomainMapper.INSTALLMENT_INFO_MAPPER);
    }
}
