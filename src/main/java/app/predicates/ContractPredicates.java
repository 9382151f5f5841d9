package app.predicates;

import java.util.function.Predicate;

import app.meterreading3.MeterReadingSummary;

/**
 * Tests on a contract's meter readings: INCLUDED keeps plausible readings, RELEVANT those that
 * carry at least one counter record.
 */
public final class ContractPredicates {
    public static final Predicate<Object> INCLUDED = reading -> ((MeterReadingSummary) reading).isPlausible();

    public static final Predicate<Object> RELEVANT = reading -> !((MeterReadingSummary) reading).getRecords().isEmpty();

    private ContractPredicates() {
    }
}
