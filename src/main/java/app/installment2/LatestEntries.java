/*
 * Picks the last meter reading summary in a list under the ordering InstallmentSorter.keyAsc.
 */
package app.installment2;

import java.util.Collection;
import java.util.stream.Collectors;

import app.invoices.InstallmentSorter;
import app.meterreading3.MeterReadingSummary;

import java.util.List;

import org.threeten.bp.LocalDate;

public class LatestEntries {

    /**
     * Returns null for an empty list; otherwise returns the date part of the selected entry's
     * date-time.
     */
    public static LocalDate getLatestDate(List<MeterReadingSummary> readingRecords) {
        MeterReadingSummary lastEntry = getLatestEntry(readingRecords);
        return (lastEntry != null) ? lastEntry.getDateTime().toLocalDate() : null;
    }

    /**
     * Sorts a new list built from the stream, so the input keeps its order. The last index is
     * taken from the input size, which equals the sorted size. An empty list gives null, and a
     * null list throws NullPointerException.
     */
    public static MeterReadingSummary getLatestEntry(List<MeterReadingSummary> readingRecords) {
        return !readingRecords.isEmpty() ?
                ((List<MeterReadingSummary>) readingRecords.stream()
                        .sorted(InstallmentSorter.keyAsc)
                        .collect(Collectors.toList())).
                                get(readingRecords.size() - 1) : null;
    }
}
