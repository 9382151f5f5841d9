/*
 * Shows one month's consumption: the energy value, its title and subtitle, a comparison table and
 * a footer info box, all reached through the inflated binding. showComparison rebuilds the table
 * each time and reveals the details layout, while showEstimate switches the headline to an
 * estimate and hides the subtitle. The footer depends on call order: setEstimationData fills the
 * text, and setEstimationVisibility then shows the footer only when that text is not empty.
 */
package de.zalnolor.incontrol.application.consumption.monthly_consumption_tile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import consumption.ui.FadeAnimator;

import charts.BarChartCallbacks;

import app.databinding.ConsumptionOverviewBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.consumption.Table;

import app.meterreading6.ChartStyle;

public class MonthlyConsumptionTile extends ConstraintLayout
        implements tiles.ConsumptionTileView, BarChartCallbacks
{

    public FadeAnimator fadeAnimator;
    public ChartStyle chartStyle;

    @NonNull public final ConsumptionOverviewBinding binding;

    public MonthlyConsumptionTile(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attachToParent true makes the inflated layout a child of this tile.
        binding = DataBindingUtil.inflate(inflater, R.layout.monthly_consumption_tile, this, true, null);
    }

    @Override
    public final int getColorValue(@ColorRes int id) {
        return getResources().getColor(id);
    }

    @Override
    public final String getStringValue(@StringRes int id) {
        return getResources().getString(id);
    }

    @Override
    public final String formatPeriod(@NonNull String startingDate, @NonNull String endDate) {
        // The template takes two arguments, start date first and end date second.
        return String.format(getStringValue(R.string.template_period), startingDate, endDate);
    }

    @Override
    public void showComparison(String previousYearConsumption,
                               String consumptionComparisonPercentage,
                               boolean showEstimateLowerThanLastYear) {
        Table table = binding.table;
        // Clearing first keeps repeated calls from appending a second pair of rows below the old
        // ones.
        table.removeAllViews();
        table.addEnergyRow(getStringValue(R.string.previous_year_consumption_key),
                previousYearConsumption,
                getResources().getDimensionPixelSize(R.dimen.half_double_margin));
        table.addPercentageRow(getStringValue(R.string.consumption_percentage_increase_key),
                consumptionComparisonPercentage,
                getResources().getDimensionPixelSize(R.dimen.default_margin));
        // Runs after both rows exist, because Table.setTextColor only recolors rows already added;
        // card_text is used when the estimate is lower than last year, card_text_inactive
        // otherwise.
        table.setTextColor(getColorValue(showEstimateLowerThanLastYear
                ? R.color.card_text
                : R.color.card_text_inactive));
        setDetailsVisible(true);
    }

    @Override
    public void setDetailsVisible(boolean visible) {
        binding.detailsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInfoBox(boolean isGoodEstimate) {
        TextView textView = binding.footerBinding.textView;
        if(isGoodEstimate) {
            textView.setText(R.string.prompt_text_info);
            textView.setTextColor(getColorValue(R.color.text_infobox_default));
        } else {
            textView.setText(R.string.prompt_text_warning);
            textView.setTextColor(getColorValue(R.color.text_infobox_warning));
        }
        // Only the text view is made visible here; the footer's root visibility is set separately
        // by setEstimationVisibility.
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEstimate(String estimate, boolean isCurrentMonth) {
        binding.energyText.setText(estimate);
        // setEnabled switches the enabled state of the text and title; it is false for any month
        // other than the current one.
        binding.energyText.setEnabled(isCurrentMonth);
        binding.title.setText(getStringValue(R.string.subline_estimated_consumption));
        binding.title.setEnabled(isCurrentMonth);
        // INVISIBLE keeps the subtitle's space in the layout, so the title does not shift as it
        // would with GONE.
        binding.subtitle.setVisibility(INVISIBLE);
    }

    /**
     * The value and its unit, separated by a space, e.g. "1.234 kWh".
     */
    public final String formatValueWithUnit(String value, String unit) {
        return value + " " + unit;
    }

    public final void setConsumptionData(String consumption, boolean enabled) {
        binding.energyText.setText(consumption);
        binding.energyText.setEnabled(enabled);
    }

    /**
     * Last year's value for the month and the change in percent go into the info box, which stays as visible as it was;
     * without last year's value the box is left empty, and setEstimationVisibility keeps it hidden.
     */
    public final void setEstimationData(String value, String unit, boolean enabled) {
        binding.footerBinding.textView.setText(value == null ? "" : String.format(getStringValue(R.string.monthly_consumption_previous_year), value, unit));
        binding.footerBinding.textView.setEnabled(enabled);
    }

    public final void setEstimationVisibility(boolean visible) {
        // Both conditions must hold: for example, visible true with empty text, as
        // setEstimationData leaves it for a null value, still gives INVISIBLE.
        binding.footerBinding.getRoot().setVisibility(visible && binding.footerBinding.textView.length() > 0 ? VISIBLE : INVISIBLE);
    }

    public final void setLegendEnabled(boolean enabled) {
        // Only the enabled flag of the detailsLayout container changes; this call does not touch
        // its children.
        binding.detailsLayout.setEnabled(enabled);
    }

}
