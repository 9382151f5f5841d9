/*
 * Fills a monthly consumption tile for the reading the user selects. selectEntry asks
 * summaryFactory for that reading's labels, hides the footer and writes the consumption text. It
 * then picks one of four layouts: interpolated plus estimated, interpolated only, no interpolation
 * in the current month, or no interpolation in an earlier month. Every layout enables its texts
 * only when isLastMonth is true. Each layout enables the legend when any entry in the list has a
 * reading reference. The view must be a MonthlyConsumptionTile, and entries and summaryFactory
 * must be set before selectEntry runs.
 */
package consumption.ui;

import android.view.View;

import app.billing.CostInput;
import chart.ChartPresenter;
import chart.ChartView;
import app.base.ReadingFilter;
import app.util.DateTimeUtils;
import presenter.BasePresenter;
import app.storage.dao.StorageAdapter;
import app.storage.TaggedWrapper;
import v4.ConsumptionChartData;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.consumption.monthly_consumption_tile.MonthlyConsumptionTile;
import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState;
import de.zalnolor.incontrol.helpers.MonthlyConsumptionDto;
import de.zalnolor.incontrol.helpers.PlaceholderHelper;

import java.util.Collection;

import java.util.List;
import java.util.Objects;

import org.threeten.bp.YearMonth;

public class MonthlyConsumptionPresenter extends BasePresenter implements ChartPresenter {

  public final ChartView view;
  public final CostInput input;
  public ConsumptionChartData chartData;

  public final MeterReadingState meterReadingState;

  public final StorageAdapter stringProvider;

  public final PlaceholderHelper periodProvider;

  /**
   * Read by hasAnyMeterReading with no null check, so it must be assigned before any entry is
   * selected.
   */
  public List<MonthlyConsumptionDto> entries;
  /**
   * Captured once in the constructor, so a presenter still alive after a month boundary treats the
   * earlier month as current.
   */
  public final YearMonth currentMonth;
  public MonthlyConsumptionDto selectedEntry;
  /**
   * Builds the labels for each selected reading and must be set before selectEntry, which calls it
   * first.
   */
  public TaggedWrapper summaryFactory;

  public boolean interactive;

  public MonthlyConsumptionPresenter(
      ChartView view,
      MeterReadingState meterReadingState,
      CostInput readingMapper,
      StorageAdapter consumptionProvider,
      PlaceholderHelper periodProvider) {
    super(7);
    this.view = view;
    this.meterReadingState = meterReadingState;
    this.input = readingMapper;
    this.stringProvider = consumptionProvider;
    this.periodProvider = periodProvider;
    // Construction fails with a NullPointerException when no period provider is given; the other
    // collaborators are not checked here.
    Objects.requireNonNull(periodProvider);
    this.currentMonth = YearMonth.from(DateTimeUtils.currentDateTime().toLocalDate());
  }

  /**
   * True when at least one entry passes the reference filter; an empty list yields false.
   */
  public final boolean hasAnyMeterReading() {
    return entries.stream().anyMatch(ReadingFilter.HAS_REFERENCE);
  }

  /**
   * Shows value and unit together only when both are non-null, otherwise the fallback text; either
   * way the text is enabled only for the last month.
   */
  public final void bindConsumptionText(MonthLabels monthLabels, boolean isLastMonth) {
    if (monthLabels.primaryValue != null && monthLabels.primaryUnit != null) {
      MonthlyConsumptionTile tile = (MonthlyConsumptionTile) view;
      tile.binding.energyText.setText(
              tile.formatValueWithUnit(monthLabels.primaryValue, monthLabels.primaryUnit));
      tile.binding.energyText.setEnabled(isLastMonth);
    } else {
      MonthlyConsumptionTile tile = (MonthlyConsumptionTile) view;
      tile.binding.energyText.setText(monthLabels.fallbackText);
      tile.binding.energyText.setEnabled(isLastMonth);
    }
  }

  public final void selectEntry(MonthlyConsumptionDto reading, boolean isLastMonth) {
    MonthLabels monthLabels = summaryFactory.buildMonthLabels(reading);
    MonthlyConsumptionTile tile = (MonthlyConsumptionTile) view;
    // Uses INVISIBLE rather than GONE, so the footer keeps its space in the layout.
    tile.binding.footerBinding.getRoot().setVisibility(View.INVISIBLE);
    bindConsumptionText(monthLabels, isLastMonth);
    // Both branches below show the primary label as the title. When estimated consumption is also
    // present, the label line carries the secondary value and the subtitle shows the extrapolated
    // value.
    if (reading.interpolatedConsumption.isPresent()) {
      if (reading.estimatedConsumption.isPresent()) {
        tile.binding.title.setText(monthLabels.primaryLabel);
        tile.binding.title.setEnabled(isLastMonth);
        tile.binding.labelText.setText(
                tile.formatValueWithUnit(monthLabels.secondaryValue, monthLabels.secondaryUnit));
        tile.binding.labelText.setEnabled(isLastMonth);
        tile.binding.subtitle.setText(String.format(
                tile.getStringValue(R.string.subline_both_interpolated_and_extrapolated_consumption),
                monthLabels.extrapolatedValue));
        tile.binding.subtitle.setEnabled(isLastMonth);
        tile.binding.subtitle.setVisibility(View.VISIBLE);
        tile.setEstimationData(
                monthLabels.estimateValue,
                monthLabels.estimateUnit,
                isLastMonth);
        tile.setLegendEnabled(hasAnyMeterReading());
      } else {
        tile.binding.title.setText(monthLabels.primaryLabel);
        tile.binding.title.setEnabled(isLastMonth);
        tile.binding.labelText.setText(String.format(
                tile.getStringValue(R.string.subline_consumption_average),
                monthLabels.averageValue));
        tile.binding.labelText.setEnabled(isLastMonth);
        tile.binding.subtitle.setVisibility(View.INVISIBLE);
        tile.setEstimationData(
                monthLabels.estimateValue,
                monthLabels.estimateUnit,
                isLastMonth);
        tile.setLegendEnabled(hasAnyMeterReading());
      }
    } else {
      // With no interpolated value, only the current month makes the estimation section visible;
      // for an earlier month this method leaves that visibility unchanged.
      if (currentMonth.equals(reading.month)) {
        tile.setConsumptionData(monthLabels.extrapolatedValue, isLastMonth);
        tile.setEstimationData(
                monthLabels.estimateValue,
                monthLabels.estimateUnit,
                isLastMonth);
        tile.setLegendEnabled(hasAnyMeterReading());
        tile.setEstimationVisibility(true);
      } else {
        tile.setConsumptionData(monthLabels.extrapolatedValue, isLastMonth);
        tile.setEstimationData(
                monthLabels.estimateValue,
                monthLabels.estimateUnit,
                isLastMonth);
        tile.setLegendEnabled(hasAnyMeterReading());
      }
    }
  }
}
