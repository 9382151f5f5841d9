package converters;

import de.zalnolor.incontrol.api.model.costprediction.ForecastErrorMeterReading;

import java.util.function.Function;

/**
 * Maps a forecast-error meter reading to the date string it is tracked under.
 */
public final class ForecastErrorMapper {

    public static final Function<ForecastErrorMeterReading, String> INSTANCE = ForecastErrorMeterReading::getDateTimeUtc;

    private ForecastErrorMapper() {
    }
}
