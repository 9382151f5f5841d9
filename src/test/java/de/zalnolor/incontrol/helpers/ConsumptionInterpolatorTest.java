/*
 * Checks that a month's interpolated consumption sums only the readings inside the requested
 * range, that its reference sums the same calendar days one year earlier, and that the deviation
 * is derived from both.
 */
package de.zalnolor.incontrol.helpers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

import telvivik.TelviVikResult;

public class ConsumptionInterpolatorTest {

    /**
     * Builds a TelviVikResult with a fixed date and value.
     */
    private static TelviVikResult day(int year, int month, int day, double value) {
        return new TelviVikResult() {
            @Override public LocalDate getDate() { return LocalDate.of(year, month, day); }
            @Override public double getValue() { return value; }
        };
    }

    @Test
    public void monthIsComparedWithTheSameDaysOfThePrecedingYear() {
        ConsumptionInterpolator interpolator = new ConsumptionInterpolator();
        MonthlyConsumptionDto march = new MonthlyConsumptionDto(YearMonth.of(2024, 3), YearMonth.of(2024, 4));
        interpolator.monthlyConsumptionDtos = new ArrayList<>(Arrays.asList(march));
        List<TelviVikResult> consumptions = Arrays.asList(day(2024, 3, 10, 5), day(2024, 3, 20, 7), day(2024, 4, 1, 50));
        List<TelviVikResult> references = Arrays.asList(day(2023, 3, 15, 10), day(2024, 3, 15, 99), day(2023, 2, 28, 40));

        // The range 1 to 31 March 2024 leaves out the reading of 1 April, so only 5 + 7 counts. Of
        // the references, only 15 March 2023 (10) falls on those days a year back.
        interpolator.interpolateConsumptions(consumptions, references, LocalDate.of(2024, 3, 1), LocalDate.of(2024, 3, 31));

        assertEquals(12.0, march.interpolatedConsumption.get(), 0.001);
        assertEquals(10.0, march.referenceConsumption.get(), 0.001);
        // 20 matches (12 − 10) / 10 as a percentage.
        assertEquals(20.0, march.deviationFromReference.get(), 0.001);
    }
}
