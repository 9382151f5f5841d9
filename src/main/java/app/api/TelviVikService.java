/*
 * Builds consumption and cost predictions for a contract from meter readings and the API client.
 * getTelviVikResult derives a ConsumptionSummary from the service's meter readings. The list and
 * cost getters each map one part out of the summary that getConsumptionSummary returns.
 * compareEnergy assembles a comparison request from forecast and consumption figures, fixing the
 * meter reading time to the start of the reading day in the Berlin time zone.
 */
package app.api;

import app.api2.ApiService;
import app.contract.rx.RxContractMapper;
import app.contracts2.UserContracts;
import app.meterreading.api.MeterReadingService;
import app.repository.TelviVikRepository;
import app.util.DateTimeUtils;
import consumption.ConsumptionSummary;
import costs.ConsumptionCost;
import de.zalnolor.incontrol.api.model.telvivik.ConsumptionComparisonRequest;
import de.zalnolor.incontrol.api.model.telvivik.TelviVikComparisionRequest;
import de.zalnolor.incontrol.api.model.telvivik.ForecastComparisonRequest;
import de.zalnolor.repository.dto.consumption_and_cost.TelviVikComparison;
import telvivik.TelviVikItem;
import telvivik.TelviVikResult;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.zone.ZoneOffsetTransition;

public class TelviVikService implements TelviVikRepository {
    public final ApiService client;
    public final PredictionContext helper;
    public final MeterReadingService cache;

    public TelviVikService(ApiService apiService, PredictionContext useCase, MeterReadingService cacheService) {
        this.client = apiService;
        this.helper = useCase;
        this.cache = cacheService;
    }

    @Override
    public io.reactivex.Completable clearTelviVik() {
        return this.client.clearCostPredictionCache();
    }

    @Override
    public io.reactivex.Single<ConsumptionSummary> getTelviVikResult(UserContracts sessionData, String energyType, boolean isKnownConsumption, boolean isPaidByBank) {
        // FILTER_COLLECT_LIST_S filters the readings into a list, kf.ResultMapper maps it with the
        // session and energy type, and RxContractMapper flattens the result into the final
        // summary.
        return this.cache.fetchMeterReadings(isKnownConsumption, energyType, isPaidByBank).map(DomainMapper.FILTER_COLLECT_LIST_S).map(new kf.ResultMapper(this, sessionData, energyType)).flatMap(new RxContractMapper(this));
    }

    @Override
    public io.reactivex.Single<List<TelviVikResult>> getTelviVikResults(UserContracts sessionData, String energyType, boolean isKnownConsumption, boolean isPaidByBank) {
        // Each getter starts its own getConsumptionSummary chain and maps out a single part: daily
        // consumptions here, and monthly consumptions and predicted cost below.
        return getConsumptionSummary(sessionData, energyType, isKnownConsumption, isPaidByBank).map(ApiResponseMapper.DAILY_CONSUMPTIONS);
    }

    @Override
    public io.reactivex.Single<TelviVikComparison> compareEnergy(double forecastValue, double comparisonValue, LocalDateTime startOfTurnus, LocalDateTime endOfTurnusPlusOne, double consumptionValueOldForecast, double consumptionValueNoForecast, double forecastValuePlusOne, LocalDate readingDate) {
        ApiService apiService = this.client;
        TelviVikComparisionRequest telviVikComparisionRequest = new TelviVikComparisionRequest();
        ForecastComparisonRequest forecast = new ForecastComparisonRequest();
        // The first two values become the old and new forecast of the forecast comparison.
        forecast.oldForecast = forecastValue;
        forecast.newForecast = comparisonValue;
        forecast.turnusStart = DateTimeUtils.formatDateTime(startOfTurnus);
        forecast.turnusEnd = DateTimeUtils.formatDateTime(endOfTurnusPlusOne);
        telviVikComparisionRequest.forecastComparisonRequest = forecast;
        ConsumptionComparisonRequest consumption = new ConsumptionComparisonRequest();
        // The parameter names differ from the fields they fill: consumptionValueOldForecast goes
        // to actualConsumption, consumptionValueNoForecast to oldForecast, and
        // forecastValuePlusOne to yearlyConsumption.
        consumption.actualConsumption = consumptionValueOldForecast;
        consumption.oldForecast = consumptionValueNoForecast;
        consumption.yearlyConsumption = forecastValuePlusOne;
        // Both requests use startOfTurnus as their turnus start; only the forecast part also
        // carries a turnus end.
        consumption.turnusStart = DateTimeUtils.formatDateTime(startOfTurnus);
        ZoneId berlin = ZoneId.of("Europe/Berlin");
        org.threeten.bp.jdk8.Jdk8Methods.requireNonNull(berlin, "zone");
        // Start of the reading day in the Berlin zone, shifted by the zone's transition where one applies
        LocalDateTime readingDayStart = LocalDateTime.of(readingDate, LocalTime.MIDNIGHT);
        // ZoneId.of with a region ID does not yield a ZoneOffset, so the transition lookup always
        // runs here.
        if (!(berlin instanceof ZoneOffset)) {
            ZoneOffsetTransition transition = berlin.getRules().getTransition(readingDayStart);
            // If local midnight falls in a gap skipped by a forward clock change, the time moves
            // to the first valid time after the gap; otherwise midnight is kept.
            if (transition != null && transition.isGap()) {
                readingDayStart = transition.getDateTimeAfter();
            }
        }
        // The zoned value is converted back to a LocalDateTime before formatting, so no offset is
        // passed to the formatter.
        consumption.newMeterReadingDateTime = DateTimeUtils.formatDateTime(ZonedDateTime.of(readingDayStart, berlin).toLocalDateTime());
        telviVikComparisionRequest.consumptionComparisonRequest = consumption;
        // The API response is unwrapped first and then mapped to an TelviVikComparison.
        return apiService.getTelviVikComparison(telviVikComparisionRequest).map(ApiResponseMapper.UNWRAP_COMPARISON).map(DomainMapper.COMPARISON_MAPPER);
    }

    @Override
    public io.reactivex.Single<List<TelviVikItem>> getTelviVikItems(UserContracts sessionData, String energyType, boolean isKnownConsumption, boolean isPaidByBank) {
        return getConsumptionSummary(sessionData, energyType, isKnownConsumption, isPaidByBank).map(ApiResponseMapper.MONTHLY_CONSUMPTIONS);
    }

    @Override
    public io.reactivex.Single<ConsumptionCost> getTelviVikCost(UserContracts sessionData, String energyType, boolean isKnownConsumption, boolean isPaidByBank) {
        return getConsumptionSummary(sessionData, energyType, isKnownConsumption, isPaidByBank).map(ApiResponseMapper.PREDICTED_COST);
    }
}
