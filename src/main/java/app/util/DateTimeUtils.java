package app.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.meterreading3.ServerMeterReading;
import config.LocalDateConfig;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAccessor;

/**
 * Dates of the app: the app's zone and clock (from LocalDateConfig), the API's date strings and
 * the German date texts of the screens.
 */
public final class DateTimeUtils {

    /** Date-times as the API sends and takes them, without offset. */
    public static final DateTimeFormatter API_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public static final String SCREEN_ARGUMENTS_BUNDLE = "screenArgumentsBundle";
    public static final String SCREEN_ARGUMENTS = "screenArguments";

    private DateTimeUtils() {
    }

    public static ZoneId berlinZone() {
        return LocalDateConfig.getZone();
    }

    public static ZoneId defaultZone() {
        return berlinZone();
    }

    public static ZoneId zone() {
        return berlinZone();
    }

    public static ZoneId zoneId() {
        return berlinZone();
    }

    public static ZoneId getZoneId() {
        return berlinZone();
    }

    public static LocalDateTime currentDateTime() {
        return LocalDateConfig.currentDateTime();
    }

    public static LocalDateTime now() {
        return currentDateTime();
    }

    public static LocalDate today() {
        return currentDateTime().toLocalDate();
    }

    /**
     * Reads an API date-time. One with an offset or a Z is moved into the app's zone; one without
     * is taken as it stands; a plain date ("2027-01-29", as a LocalDate is stored) is that day at 00:00.
     */
    public static LocalDateTime parseDateTime(String value) {
        if (value.length() == 10) {
            return LocalDate.parse(value).atStartOfDay();
        }
        TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(value, ZonedDateTime.FROM, LocalDateTime.FROM);
        if (parsed instanceof ZonedDateTime) {
            return ((ZonedDateTime) parsed).withZoneSameInstant(berlinZone()).toLocalDateTime();
        }
        return (LocalDateTime) parsed;
    }

    public static LocalDateTime toDateTime(String value) {
        return parseDateTime(value);
    }

    public static LocalDateTime convertToDateTime(String value) {
        return parseDateTime(value);
    }

    public static LocalDate parseDate(String value) {
        return parseDateTime(value).toLocalDate();
    }

    public static LocalDate convertToLocalDate(String value) {
        return parseDate(value);
    }

    /** An absent (null) date string gives an empty Optional. */
    public static Optional<LocalDate> parseDateOptional(String value) {
        return value == null ? Optional.empty() : Optional.of(parseDate(value));
    }

    public static String formatDateTime(LocalDateTime dateTime) {
        return API_DATE_TIME.format(dateTime);
    }

    /** For example "01.03.2024". */
    public static String toNumericFormat(LocalDate date) {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMAN).format(date);
    }

    /** For example "März 2024". */
    public static String formatMonthYear(LocalDate date) {
        return DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMAN).format(date);
    }

    /** For example "03/24". */
    public static String toAbbreviatedYearMonth(LocalDate date) {
        return DateTimeFormatter.ofPattern("MM/yy", Locale.GERMAN).format(date);
    }

    /** For example "01.", the start of a day range; null without a date. */
    public static String formatDayOfMonth(Optional<LocalDate> date) {
        return date.map(DateTimeFormatter.ofPattern("dd.", Locale.GERMAN)::format).orElse(null);
    }

    /** For example "31. März", the end of a day range; null without a date. */
    public static String formatDayAndMonthName(Optional<LocalDate> date) {
        return date.map(DateTimeFormatter.ofPattern("dd. MMMM", Locale.GERMAN)::format).orElse(null);
    }

    /** The newest reading by date; empty for an empty list. */
    public static Optional<ServerMeterReading> latestReadingOptional(List<ServerMeterReading> readings) {
        return readings.stream().max(Comparator.comparing(ServerMeterReading::getDate));
    }

    public static <T> T nullIfEmpty(Optional<T> optional) {
        return optional.orElse(null);
    }

    /** The readings of the list followed by the one more reading. */
    public static <T> List<T> combine(List<? extends T> readings, T reading) {
        List<T> combined = new ArrayList<>(readings);
        combined.add(reading);
        return combined;
    }

    /** The counter records whose OBIS code is one of the meter's codes; all of them without codes. */
    public static List<CounterRecord> filterCounterRecords(List<CounterRecord> counterRecords, Collection<String> obisCodes) {
        if (obisCodes == null) {
            return counterRecords;
        }
        List<CounterRecord> filtered = new ArrayList<>();
        for (CounterRecord counterRecord : counterRecords) {
            if (obisCodes.contains(counterRecord.getObisCode())) {
                filtered.add(counterRecord);
            }
        }
        return filtered;
    }

    /** Hands a screen its arguments the way ViewModelFragment reads them. */
    public static void putScreenArguments(Fragment fragment, Parcelable arguments) {
        Bundle screenArguments = new Bundle();
        screenArguments.putParcelable(SCREEN_ARGUMENTS, arguments);
        Bundle fragmentArguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        fragmentArguments.putBundle(SCREEN_ARGUMENTS_BUNDLE, screenArguments);
        fragment.setArguments(fragmentArguments);
    }

    /** The screen's fragment, handed the screen's arguments as ViewModelFragment reads them. */
    public static Fragment createFragment(app.navigation4.FragmentScreen screen) {
        Fragment fragment = screen.createFragment();
        if (screen.getArguments() != null) {
            putScreenArguments(fragment, screen.getArguments());
        }
        return fragment;
    }

    /** The screen arguments an intent carries, or null without them. */
    public static Object getScreenArguments(Intent intent) {
        Bundle screenArguments = intent.getBundleExtra(SCREEN_ARGUMENTS_BUNDLE);
        if (screenArguments == null) {
            return null;
        }
        screenArguments.setClassLoader(DateTimeUtils.class.getClassLoader());
        return screenArguments.getParcelable(SCREEN_ARGUMENTS);
    }
}
