/*
 * Builds the cost input for one billing cycle. It finds the cycle start from the daily readings
 * and cuts the predicted and calculated monthly values down to the cycle's months. It also gathers
 * the same span one year earlier and feeds all of it into the ConsumptionInterpolator held by the
 * context's pipeline. The interpolator's monthlyConsumptionDtos list is the state these steps
 * build on: it is replaced first, then the interpolator is handed to each later step, and the list
 * is read back at the end. The sorted list, the demo flag and the cycle bounds go into a
 * CostInput.
 */
package app.billing;

import app.base.FilterPredicate;
import consumption.ConsumptionSeries;
import app.dates.DaysSinceCalculator;
import de.zalnolor.incontrol.helpers.PredictedConsumptionUpdater;
import de.zalnolor.incontrol.helpers.ConsumptionDataFilter;
import de.zalnolor.incontrol.helpers.ConsumptionDataPipeline;
import de.zalnolor.incontrol.helpers.ConsumptionInterpolator;
import de.zalnolor.incontrol.helpers.ConsumptionPeriodFilter;
import de.zalnolor.incontrol.helpers.DataSeriesComparator;
import de.zalnolor.incontrol.helpers.MonthlyConsumptionDto;
import de.zalnolor.incontrol.helpers.MonthlyConsumptionMapper;
import de.zalnolor.incontrol.helpers.NextMonthConsumptionConsumer;
import telvivik.TelviVikItem;
import telvivik.TelviVikResult;
import app.functions.ThrowingBiFunction;
import mappers.ContractItemMapper;
import app.meterreading6.TimeWindow;

import java.util.Collection;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

/**
 * Two-argument function: the first argument is the predicted monthly list and the second the full
 * ConsumptionSeries. The list given to the constructor is used only to find the most recent entry
 * for the day count.
 */
public final class BillingCycleCalculator implements ThrowingBiFunction {
    public final CalculationContext context;
    public final List predictedConsumptions;

    @Override
    public final Object apply(Object monthlyConsumptions, Object allConsumptions) {
        CalculationContext context = this.context;
        List predicted = this.predictedConsumptions;
        List predictedMonthly = (List) monthlyConsumptions;
        ConsumptionSeries series = (ConsumptionSeries) allConsumptions;

        // blockingGet holds the calling thread until the demo-mode flag is available.
        Boolean shouldShowDemoMode = context.flagProvider.shouldShowDemoMode().blockingGet();

        DaysSinceCalculator tariffCalculator = context.tariffCalculator;
        int daysSince = (Integer) tariffCalculator.daysSinceOrEmpty(tariffCalculator.findMostRecent(predicted)).get();

        // The start is the earliest daily consumption date that FilterPredicate accepts. When none
        // passes, or the daily list is empty, the context's fallbackStartDate is used.
        LocalDate cycleStartDate = (LocalDate) series.getDailyConsumptions().stream()
                .map(ContractItemMapper.CONSUMPTION_DATE)
                .filter(new FilterPredicate(context))
                .min(FieldComparator.DATE)
                .orElse(context.fallbackStartDate);

        ConsumptionDataPipeline helpers = context.consumptionHelpers;
        List<TelviVikItem> interpolatedConsumptions = series.getMonthlyConsumptions();
        List<TelviVikResult> dailyConsumptions = series.getDailyConsumptions();
        LocalDate cycleEndDate = context.billingEndDate;

        YearMonth cycleStartMonth = YearMonth.from(cycleStartDate);
        YearMonth cycleEndMonth = YearMonth.from(cycleEndDate);
        // The preceding-year window is the cycle shifted back one year; minusYears turns a 29
        // February into the 28th.
        LocalDate precedingStartDate = cycleStartDate.minusYears(1L);
        YearMonth precedingStartMonth = YearMonth.from(precedingStartDate);
        LocalDate precedingEndDate = cycleEndDate.minusYears(1L);
        YearMonth precedingEndMonth = YearMonth.from(precedingEndDate);
        ConsumptionDataFilter periodFilter = helpers.getMonthlyConsumptionDataFilter();
        List<TelviVikItem> filteredPredicted = periodFilter.filterMonthlyConsumptions(predictedMonthly, cycleStartMonth, cycleEndMonth);
        List<TelviVikItem> filteredCalculated = helpers.getMonthlyConsumptionDataFilter().filterMonthlyConsumptions(interpolatedConsumptions, cycleStartMonth, cycleEndMonth);

        // A cycle that does not start on the first of a month gets its first month from daily values
        List<TelviVikResult> startMonthDaily;
        List<TelviVikResult> precedingStartMonthDaily;
        // Example: a cycle starting on the 15th reads daily values from the 15th to that month's
        // last day, and the same days one year earlier. A start on the 1st leaves both lists null,
        // so the start-month interpolation is skipped.
        if (cycleStartDate.getDayOfMonth() != 1) {
            startMonthDaily = helpers.getMonthlyConsumptionDataFilter().filterDailyConsumptions(dailyConsumptions, cycleStartDate, cycleStartMonth.atEndOfMonth());
            precedingStartMonthDaily = helpers.getMonthlyConsumptionDataFilter().filterDailyConsumptions(dailyConsumptions, cycleStartDate.minusYears(1L), precedingStartMonth.atEndOfMonth());
        } else {
            precedingStartMonthDaily = null;
            startMonthDaily = null;
        }

        List precedingYearConsumptions = (List) StreamListCollector.collectToList(
                interpolatedConsumptions.stream().filter(new ConsumptionPeriodFilter<>(precedingStartDate, precedingEndDate)),
                "monthlyConsumptions.stre\u2026lect(Collectors.toList())");

        // Likewise for a cycle that does not end on the last day of a month
        List<TelviVikResult> endMonthDaily;
        // Example: a cycle ending on the 20th reads last year's daily values from the 1st to the
        // 20th of that month. An end on the month's last day leaves the list null and skips the
        // end-month interpolation.
        if (!cycleEndDate.isEqual(YearMonth.from(cycleEndDate).atEndOfMonth())) {
            endMonthDaily = helpers.getMonthlyConsumptionDataFilter().filterDailyConsumptions(dailyConsumptions, precedingEndMonth.atDay(1), cycleEndDate.minusYears(1L));
        } else {
            endMonthDaily = null;
        }

        ConsumptionInterpolator interpolator = helpers.getConsumptionDataToDataSeriesConverter();
        // Replaces the interpolator's list with one entry per predicted month in the cycle. The
        // steps below receive the same interpolator, and the result is read back from this field.
        interpolator.monthlyConsumptionDtos = (List) StreamListCollector.collectToList(
                filteredPredicted.stream().map(new MonthlyConsumptionMapper(interpolator)),
                "filteredPredictedConsump\u2026lect(Collectors.toList())");
        filteredCalculated.stream().forEach(new PredictedConsumptionUpdater(interpolator));
        precedingYearConsumptions.stream().forEach(new NextMonthConsumptionConsumer(interpolator));
        if (startMonthDaily != null && precedingStartMonthDaily != null) {
            interpolator.interpolateConsumptions(startMonthDaily, precedingStartMonthDaily, cycleStartDate, YearMonth.from(cycleStartDate).atEndOfMonth());
        }
        if (endMonthDaily != null) {
            // Passing null for current values means the end month is interpolated from last year's
            // daily values alone, from the 1st of the end month to the end date.
            interpolator.interpolateConsumptions(null, endMonthDaily, cycleEndDate.withDayOfMonth(1), cycleEndDate);
        }
        List<MonthlyConsumptionDto> dtos = interpolator.monthlyConsumptionDtos;
        // Builds a new sorted list; the interpolator's own list keeps its previous order.
        List lastYearPoints = (List) StreamListCollector.collectToList(
                dtos.stream().sorted(DataSeriesComparator.INSTANCE),
                "consumptions.stream()\n  \u2026lect(Collectors.toList())");

        return new CostInput(
                shouldShowDemoMode,
                TimeWindow.fromSeconds(daysSince),
                lastYearPoints,
                cycleStartDate,
                context.billingEndDate);
    }

    public BillingCycleCalculator(CalculationContext context, List predictedConsumptions) {
        this.context = context;
        this.predictedConsumptions = predictedConsumptions;
    }
}
