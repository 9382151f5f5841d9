package app.readings;

import java.util.function.Predicate;

import app.meterreading3.MeterReadingSummary;

/**
 * Filters over a contract's meter readings.
 */
public final class ReadingFilters {
    /** Readings that passed the supplier's plausibility check. */
    public static final Predicate<MeterReadingSummary> VALIDATED = MeterReadingSummary::isPlausible;

    private ReadingFilters() {
    }
}
