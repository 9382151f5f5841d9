/*
 * Prepares meter reading data for display. randomReadingTime gives a date a random time from 14:00
 * to 19:59. mergeReadings turns offline and server readings into one flat list of items,
 * optionally broken up by year headers. Offline readings come first and server readings follow,
 * each in input order with no sorting, and a single date variable carried across both loops
 * decides where headers go.
 */
package app.factory;

import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.MeterRecord;
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;
import de.zalnolor.repository_contract.user_data.ContractType;

import app.meterreadings.list.HeaderItem;
import app.meterreadings.list.MeterReadingItem;
import app.meterreadings.list.MeterReadingsListItem;

import app.meterreading3.ServerMeterReading;

import app.util.DateTimeUtils;

import app.meterreading.ReadingUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public final class ReadingUtilsKt {
    /**
     * Only the time of day varies between calls. The cast truncates, so the offset given to plusMinutes is
     * a whole number from 0 to 359.
     */
    public static final LocalDateTime randomReadingTime(LocalDate date) {
        // Throws if date is null. For example, Math.random() returning 0.5 gives an offset of 180
        // minutes, so the result is 17:00 on that date.
        Intrinsics.checkNotNullParameter(date, "date");
        // 14:00 shifted by a random offset below 360
        return LocalDateTime.of(date, LocalTime.of(14, 0).plusMinutes((long)(Math.random() * 360L)));
    }

    /**
     * Returns a new mutable list. A null offline or server list is skipped, so two nulls give an
     * empty result, and contractType is copied onto every header and item.
     */
    public static final List<MeterReadingsListItem> mergeReadings(List<? extends OfflineMeterReading> offlineReadings, List<ServerMeterReading> serverReadings,
            boolean addHeaders, de.zalnolor.repository_contract.user_data.ContractType contractType, Map<String, ? extends Set<String>> obisCodesByMeter) {
        ArrayList<MeterReadingsListItem> result = new ArrayList<>();
        // Holds the date of the most recent header. LocalDateTime.MIN lies in a year far before
        // any real reading, so with addHeaders the first reading gets a header; with addHeaders
        // false the value stays MIN throughout.
        LocalDateTime date = LocalDateTime.MIN;

        if (offlineReadings != null) {
            Iterator it = offlineReadings.iterator();
            while (it.hasNext()) {
                OfflineMeterReading offlineMeterReading = (OfflineMeterReading) it.next();
                LocalDateTime readingDateTime = offlineMeterReading.getReadingDateTime();
                // a header is added whenever the year differs from the last header's
                if (addHeaders) {
                    Intrinsics.checkNotNullExpressionValue(date, "tempDate");
                    if (date.getYear() != readingDateTime.getYear()) {
                        // True only for a header added while the list is still empty, which with
                        // addHeaders on is the very first entry.
                        boolean isFirstItem = result.isEmpty();
                        result.add(new HeaderItem(readingDateTime, isFirstItem, contractType));
                    } else {
                        // Keeping the header's date means date changes only when a header is
                        // added. For example, years 2024, 2024, 2023, 2024 give headers before the
                        // first, third and fourth items.
                        readingDateTime = date;
                    }
                } else {
                    readingDateTime = date;
                }
                String id = offlineMeterReading.getId();
                // The date is read again from the reading because readingDateTime may have been
                // replaced by the header date above.
                LocalDate readingDate = offlineMeterReading.getReadingDateTime().toLocalDate();
                Intrinsics.checkNotNullExpressionValue(readingDate, "reading.readingDateTime.toLocalDate()");
                OfflineMeterReading.State state = offlineMeterReading.getState();
                String meterNumber = offlineMeterReading.getMeterNumber();
                List<CounterRecord> counterRecords = offlineMeterReading.getCounterRecords();
                // Counters are narrowed to the codes listed for this meter number. When the map is
                // null or has no entry for it, filterCounterRecords receives null.
                List<CounterRecord> filteredCounterRecords = DateTimeUtils.filterCounterRecords(counterRecords,
                        obisCodesByMeter != null ? obisCodesByMeter.get(offlineMeterReading.getMeterNumber()) : null);
                List<MeterRecord> meterRecords = ReadingUtils.singletonListOf(new MeterRecord(meterNumber, filteredCounterRecords));
                // Offline items carry no source, type description, consumption or cost figures, or
                // plausibility. They are marked editable and deletable and keep their force-save
                // flag, error description and state.
                result.add(new MeterReadingItem(contractType, id, readingDate, (ReadingSource)null, (String)null, meterRecords, (Double)null, (Double)null, (Double)null, (Double)null, (Boolean)null, true, true, (Boolean)null, offlineMeterReading.isForceSave(), offlineMeterReading.getErrorDescription(), state));
                date = readingDateTime;
            }
        }

        if (serverReadings != null) {
            Iterator it2 = serverReadings.iterator();
            while (it2.hasNext()) {
                ServerMeterReading serverMeterReading = (ServerMeterReading) it2.next();
                LocalDateTime dateTime = serverMeterReading.getDateTime();
                if (addHeaders) {
                    Intrinsics.checkNotNullExpressionValue(date, "tempDate");
                    // date carries over from the offline loop, so a first server reading in the
                    // same year as the last header gets no header of its own.
                    if (date.getYear() != dateTime.getYear()) {
                        boolean isFirstItem = result.isEmpty();
                        result.add(new HeaderItem(dateTime, isFirstItem, contractType));
                    } else {
                        dateTime = date;
                    }
                } else {
                    dateTime = date;
                }
                String id = serverMeterReading.getId();
                LocalDate readingDate = serverMeterReading.getDate();
                ReadingSource source = serverMeterReading.getSource();
                String typeDescription = serverMeterReading.getTypeDescription();
                List meterRecords = serverMeterReading.getMeterRecords();
                Double absoluteIncreaseInKwh = serverMeterReading.getAbsoluteIncreaseInKwh();
                Double averageConsumptionInKwh = serverMeterReading.getAverageConsumptionInKwh();
                Double absoluteCostIncrease = serverMeterReading.getAbsoluteCostIncrease();
                Double averageCost = serverMeterReading.getAverageCost();
                Boolean plausible = serverMeterReading.isPlausible();
                boolean isEditable = serverMeterReading.isEditable();
                boolean isDeletable = serverMeterReading.isDeletable();
                Boolean forecastProblematic = serverMeterReading.isForecastProblematic();
                // Server items take their meter records unfiltered, and leave the offline-only
                // force-save, error and state fields null.
                result.add(new MeterReadingItem(contractType, id, readingDate, source, typeDescription, meterRecords, absoluteIncreaseInKwh, averageConsumptionInKwh, absoluteCostIncrease, averageCost, plausible,
                        isEditable, isDeletable, forecastProblematic, (Boolean)null, (String)null, (OfflineMeterReading.State)null));
                date = dateTime;
            }
        }
        return result;
    }
}
