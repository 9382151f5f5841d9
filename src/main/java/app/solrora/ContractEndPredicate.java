/*
 * Filters meter reading summaries, keeping those whose date falls within a fixed window that ends
 * just before a turnus end date.
 */
package app.solrora;

import app.meterreading3.MeterReadingSummary;

import java.util.function.Predicate;

import org.threeten.bp.LocalDate;

public final class ContractEndPredicate implements Predicate {
    public final SolroRaService service;
    public final LocalDate turnusEnd;

    public ContractEndPredicate(final SolroRaService solroRaService, final LocalDate localDate) {
        this.service = solroRaService;
        this.turnusEnd = localDate;
    }

    // Accepts readings dated within the 14 days leading up to the turnus end
    @Override
    public final boolean test(final Object o) {
        // As a raw Predicate, test receives Object, and any argument that is not a
        // MeterReadingSummary fails this cast with ClassCastException.
        final MeterReadingSummary summary = (MeterReadingSummary) o;
        final LocalDate date = summary.getDateTime().toLocalDate();
        // The lower bound is inclusive and the upper exclusive: for a turnus end on day D, days
        // D-14 through D-1 pass and day D fails.
        return !date.isBefore(this.turnusEnd.minusDays(14L)) && date.isBefore(this.turnusEnd);
    }
}
