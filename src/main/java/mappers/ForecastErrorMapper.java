package mappers;

import com.google.gson.JsonObject;

import de.zalnolor.incontrol.api.model.userdata.RemotePriceData;
import de.zalnolor.repository_contract.user_data.PriceData;

import de.zalnolor.incontrol.api.model.costprediction.ForecastErrorResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;

import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import java.util.Optional;
import java.util.function.Function;

import app.meterreading3.MeterReadingSummary;
import app.meterreading3.ServerMeterReading;
import app.util.DateTimeUtils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class ForecastErrorMapper {

    public static final Function<JsonObject, String> JSON_TO_STRING = JsonObject::toString;

    /**
     * A server reading is its own summary; its date and time is the reading day at midnight.
     */
    public static final Function<ServerMeterReading, MeterReadingSummary> TO_SUMMARY = reading -> reading;

    public static final Function<ServerMeterReading, MeterReadingSummary> SERVER_READING_TO_SUMMARY = TO_SUMMARY;

    public static final Function<ServerMeterReading, MeterReadingSummary> readingDay = TO_SUMMARY;

    public static final Function<ServerMeterReading, MeterReadingSummary> readingDate = TO_SUMMARY;

    public static final Function<ServerMeterReading, MeterReadingSummary> readingDateTime = TO_SUMMARY;

    /**
     * Missing validity dates stay null; a missing price adjustment flag counts as false.
     */
    public static final Function<RemotePriceData, PriceData> TO_PRICE_DATA = remote -> new PriceData(
            remote.getDateFrom() == null ? null : DateTimeUtils.parseDateTime(remote.getDateFrom()),
            remote.getDateTo() == null ? null : DateTimeUtils.parseDateTime(remote.getDateTo()),
            remote.getWorkingPriceInEuro(),
            remote.getWorkingPriceInEuroNt(),
            remote.getBasePriceInEuro(),
            remote.getBasePriceNote(),
            remote.getWorkingPriceNote(),
            remote.getWorkingPriceNtNote(),
            Boolean.TRUE.equals(remote.getPriceAdjustment()));

    /** The forecast error that an API error carries, if it carries one. */
    public static final Function<Object, Optional<ForecastErrorResponse>> TO_FORECAST_ERROR = error ->
            error instanceof ApiErrorException && ((ApiErrorException) error).getApiError() instanceof ForecastErrorResponse
                    ? Optional.of((ForecastErrorResponse) ((ApiErrorException) error).getApiError())
                    : Optional.empty();

    /** An offline reading's date and time. */
    public static final Function<OfflineMeterReading, LocalDateTime> FROM_OFFLINE_READING = OfflineMeterReading::getReadingDateTime;

    /** The day of a reading's date and time. */
    public static final Function<LocalDateTime, LocalDate> TO_DATE = LocalDateTime::toLocalDate;
}
