/*
 * Maps each server meter reading to a MeterReadingSummary with ForecastErrorMapper.TO_SUMMARY,
 * keeping list order; a null list is not handled.
 */
package app.contract.mapping;

import java.util.List;
import java.util.stream.Collectors;

import app.meterreading3.MeterReadingSummary;
import app.meterreading3.ServerMeterReading;
import mappers.ForecastErrorMapper;

public class DisplayItemMapper {

    public static List<MeterReadingSummary> toDisplayItems(List<ServerMeterReading> serverMeterReadings) {
        return serverMeterReadings.stream().map(ForecastErrorMapper.TO_SUMMARY).collect(Collectors.toList());

    }

}
