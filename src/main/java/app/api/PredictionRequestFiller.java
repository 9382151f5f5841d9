/*
 * Consumer that fills the PredictionInformationRequest it was given from one Contract. It sets the
 * remote contract type, cost information with parsed tariffs and price periods, gas values,
 * generation flags, last year's consumption, the prediction date, the delivery address when
 * present, and the remote meter readings passed in. The request is changed in place, so a second
 * accept call overwrites what the first one set.
 */
package app.api;

import app.merge.ActionConsumer;
import kotlin.collections.CollectionsKt;
import app.util.DateTimeUtils;
import app.prediction.PredictionContractTypeMapper;
import app.contracts2.Contract;

import de.zalnolor.incontrol.api.model.costprediction.CostInformationRequest;
import de.zalnolor.incontrol.api.model.costprediction.GasConsumptionInformation;
import de.zalnolor.incontrol.api.model.costprediction.PredictionInformationRequest;
import de.zalnolor.incontrol.api.model.costprediction.RemoteFriendPriceData;
import de.zalnolor.repository_contract.user_data.PriceData;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public final class PredictionRequestFiller implements Consumer {

    public final PredictionContext context;
    public final List remoteReadings;
    public final PredictionInformationRequest request;

    public PredictionRequestFiller(
            PredictionContext context,
            PredictionInformationRequest request,
            List remoteReadings
    ) {
        super();

        this.context = context;
        this.request = request;
        this.remoteReadings = remoteReadings;
    }

    @Override
    public void accept(Object o) {
        Contract contract = (Contract) o;
        PredictionContext predictionContext = context;
        // The contract's prediction type is translated into the API type by
        // PredictionContractTypeMapper.
        request.predictionContractType = PredictionContractTypeMapper.toRemoteType(contract.getPredictionContractType());

        CostInformationRequest costInformation = new CostInformationRequest();
        JsonListParser jsonParser = predictionContext.jsonParser;
        // Tariffs are JSON strings, and the shared JsonListParser turns each one into a
        // JsonObject.
        costInformation.tarifs = jsonParser.parseJsonList(contract.getTariffs());

        Iterable priceData = contract.getPriceData();
        // collectionSizeOrDefault uses the collection's size when priceData is a Collection and 10
        // otherwise. This only sets the list's starting capacity.
        ArrayList<RemoteFriendPriceData> priceDataCollection =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(priceData, 10));

        for (PriceData next : (Iterable<PriceData>) priceData) {
            // By how they are used below, component1 and component2 are the period bounds, 3 and 5
            // the prices, and 6 and 7 the notes; component4 is not read.
            LocalDateTime component1 = next.component1();
            LocalDateTime component2 = next.component2();
            double component3 = next.component3();
            double component5 = next.component5();
            String ct = next.component6();
            String cts = next.component7();
            RemoteFriendPriceData pd = new RemoteFriendPriceData();
            String from = DateTimeUtils.formatDateTime(component1);
            pd.setDateFrom(from);
            String till = DateTimeUtils.formatDateTime(component2);
            pd.setDateTo(till);
            // The values cross over: component5 becomes the base price and component3 the working
            // price, while ct becomes the base note and cts the working note.
            pd.setBasePriceInEuro(component5);
            pd.setBasePriceNote(ct);
            pd.setWorkingPriceInEuro(component3);
            pd.setWorkingPriceNote(cts);
            priceDataCollection.add(pd);
        }

        costInformation.priceData = priceDataCollection;
        costInformation.startDate = DateTimeUtils.formatDateTime(contract.getTurnusStart());
        // Daily prices are not requested. Further down, daily and monthly consumption are
        // requested, but meter readings are not requested at either level.
        costInformation.generateDailyPrices = false;
        request.costInformation = costInformation;

        GasConsumptionInformation gasConsumption = new GasConsumptionInformation();
        gasConsumption.averageStateNumber = contract.getGasStateNumber();

        gasConsumption.averageGasCalorificValue = contract.getGasCalorificValue();
        request.gasConsumptionInformation = gasConsumption;

        request.generateDailyConsumption = true;
        request.generateDailyMeterReadings = false;
        request.generateMonthlyConsumption = true;
        request.generateMonthlyMeterReadings = false;
        // intValue drops any fraction, so 1234.9 becomes 1234, and a null value throws
        // NullPointerException.
        request.lastYearConsumption = contract.getPastYearConsumption().intValue();
        // The prediction date comes from the turnus end, while the cost start date above comes
        // from the turnus start.
        request.predictionDate = DateTimeUtils.formatDateTime(contract.getTurnusEnd());

        // ActionConsumer gets the request and runs only when an address is present. Without an
        // address, the request's address fields keep whatever they held before.
        contract.getDeliveryAddress().ifPresent(new ActionConsumer(request));
        // The list is assigned by reference, so later changes to the passed list also show up in
        // the request.
        request.remoteMeterReadings = remoteReadings;
    }
}
