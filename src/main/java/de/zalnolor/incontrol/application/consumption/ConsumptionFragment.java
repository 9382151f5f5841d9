/*
 * Builds the consumption screen: it inflates the layout, starts the meter-reading presenter in
 * onStart and refreshes it in onDestroyView. Through the ConsumptionView methods it fills two
 * tiles. showState builds a monthly consumption tile with a scrollable bar chart, and
 * showConsumption builds a forecast tile that can carry a gas calculation. showInvoice and
 * showError open dialogs through the dialog helper. Every lifecycle and view method reads the
 * public fields, so they must be assigned, in onAttach, before any of them runs.
 */
package de.zalnolor.incontrol.application.consumption;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import app.databinding.AddMeterReadingBinding;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import de.HelpSupport;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.basicemptyscreens.CostConsumptionBaseFragment;
import de.zalnolor.incontrol.application.consumption.forecast_tile.ForecastTile;
import de.zalnolor.incontrol.application.consumption.monthly_consumption_tile.MonthlyConsumptionTile;
import de.zalnolor.incontrol.common_ui.views.EnergyTextView;
import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState;
import de.zalnolor.incontrol.common_ui.widget.IconableBarChart;
import de.zalnolor.incontrol.helpers.PlaceholderHelper;
import de.zalnolor.incontrol.helpers.MonthlyConsumptionDto;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository_contract.user_data.ContractType;

import auth.AuthClient;

import ui.actions.DeferredClickAction;
import app.storage.TaggedWrapper;
import common.tuple.IntPair;
import common.tuple.IntTriple;
import listeners.ResultCallback;
import f9.PaintFactory;
import g9.GasForecastDetails;
import app.strings.AppPreconditions;
import app.base.FilterPredicate;
import app.merge.ActionConsumer;
import app.meterreading.ReadingUtils;
import app.click.ClickUtils;
import menu2.CommonHelper;
import ud.ProgressUpdateListener;
import v4.ConsumptionChartData;
import app.network3.InstallmentPresenter;
import app.storage.dao.StorageAdapter;
import wrapper.ContractHolder;
import ui.barchart.BarLabelFormatter;
import ui.barchart.ChartGestureHandler;
import ui.barchart.ColorScheme;
import ui.barchart.BarChartData;
import ui.barchart.EntryAdder;
import ui.barchart.PaintSet;
import chart.render.BarBitmapHolder;
import chart.render.LabelledXAxisRenderer;
import chart.render.RoundedBarChartRenderer;
import ui.border.BorderShape;
import ui.border.GradientBorderShape;
import ui.border.SolidBorderShape;
import consumption.ui.FadeAnimator;
import consumption.ui.MonthlyConsumptionPresenter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Optional;
import java.util.stream.Collectors;

import app.navigation3.AppNavigator;
import app.navigation3.FlowNavigator;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;


import app.cysario.TrackingService;

import app.meterreading6.MeterReadingPresenter;
import app.meterreading6.TimeWindow;
import app.meterreading6.ConsumptionView;

import app.billing.ConsumptionForecastData;
import app.billing.CostInput;

/**
 * The public, non-final fields are filled from outside the class and are read later by lifecycle
 * and view methods. Until injection has run, each field and each getter below is null.
 */
public class ConsumptionFragment extends CostConsumptionBaseFragment implements ConsumptionView, ResultCallback {
    /**
     * Returned by getMeterReadingController, and the target of disableSubmit when onFinished runs.
     */
    public app.meterreading.presenter.MeterReadingPresenter interactor;
    public FlowNavigator dialogHelper;
    public AuthClient launcher;
    public HelpSupport coordinator;
    public AppNavigator navigation;
    /**
     * Started in onStart through load and told to refresh after the view is destroyed.
     */
    public MeterReadingPresenter presenter;
    /**
     * Assigned in onCreateView, so getBinding returns null before the view exists.
     */
    public AddMeterReadingBinding binding;
    /**
     * Handed to MonthlyConsumptionPresenter together with formatter in showState, where it
     * supplies the month names.
     */
    public StorageAdapter stringProvider;
    public PlaceholderHelper formatter;
    /**
     * Exposed through getTracker and handed to the InstallmentPresenter of the forecast tile.
     */
    public TrackingService eventTracker;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are already set when the supertype's
        // attach code runs.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A null parent with attachToParent false means the container's layout params are never
        // applied, and the container argument goes unused. The final null leaves the default
        // binding component in place.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cost_consumption_base, null, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is refreshed only after the supertype has torn down the view.
        presenter.refresh();
    }

    /**
     * These overrides hand the injected fields to supertype code. Each one returns its field as it
     * is, without any check.
     */
    @Override
    public AddMeterReadingBinding getBinding() {
        return binding;
    }

    @Override
    public AppNavigator getCustomerFeedbackController() {
        return navigation;
    }

    @Override
    public app.meterreading.presenter.MeterReadingPresenter getMeterReadingController() {
        return interactor;
    }

    @Override
    public FlowNavigator getDialogs() {
        return dialogHelper;
    }

    @Override
    public AuthClient getAuthClient() {
        return launcher;
    }

    @Override
    public TrackingService getTracker() {
        return eventTracker;
    }

    @Override
    public HelpSupport getHelpSupport() {
        return coordinator;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tile updates stop after the supertype's own pause handling.
        stopTileUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the screen loads again each time the fragment becomes
        // visible.
        presenter.load();
    }

    @Override
    public void showState(MeterReadingState meterReadingState, CostInput readings) {
        // A new tile is created and added each time this method is called.
        MonthlyConsumptionTile monthlyConsumptionTile = new MonthlyConsumptionTile(requireContext());
        addTileView(monthlyConsumptionTile);

        MonthlyConsumptionPresenter monthlyPresenter = new MonthlyConsumptionPresenter(
                monthlyConsumptionTile, meterReadingState, readings, stringProvider, formatter);

        Animation fadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out);
        FadeAnimator fader = new FadeAnimator(fadeIn, fadeOut);

        // The presenter set as chartStyle is passed on to BarChartData when the chart is built.
        monthlyConsumptionTile.chartStyle = monthlyPresenter;
        monthlyConsumptionTile.fadeAnimator = fader;

        CostInput input = monthlyPresenter.input;
        LocalDate startDate = input.turnusStart;
        LocalDate endDate = input.turnusEnd;
        d.AuthClient period = new d.AuthClient(startDate, endDate);
        monthlyPresenter.summaryFactory = new TaggedWrapper(period);

        // Select the first entry matching the predicate, or the last entry if none matches
        List<MonthlyConsumptionDto> entries = input.meterReadings;
        FilterPredicate predicate = new FilterPredicate(monthlyPresenter);
        // If no entry matches, the last index is kept. An empty list leaves -1 here, and the get
        // that reads selectedEntry then throws IndexOutOfBoundsException.
        int selectedIndex = entries.size() - 1;
        ListIterator<MonthlyConsumptionDto> iterator = entries.listIterator();
        while (iterator.hasNext()) {
            if (predicate.test(iterator.next())) {
                // After next() has returned an element, previousIndex is that element's position.
                // For a match on the third entry it gives 2.
                selectedIndex = iterator.previousIndex();
                break;
            }
        }
        monthlyPresenter.entries = entries;

        StorageAdapter monthNames = monthlyPresenter.stringProvider;
        Month month = startDate.getMonth();
        // The cast assumes an array of month names in calendar order, indexed 0 to 11. Any other
        // type throws ClassCastException.
        String[] names = (String[]) ((ContractHolder) monthNames.source).customerData.delegate;
        String startMonth;
        // Maps the start month to its name, which is the same as index getValue() minus 1. Month
        // has exactly twelve constants, so none of them reaches the default branch.
        switch (month) {
            case JANUARY:
                startMonth = names[0];
                break;
            case FEBRUARY:
                startMonth = names[1];
                break;
            case MARCH:
                startMonth = names[2];
                break;
            case APRIL:
                startMonth = names[3];
                break;
            case MAY:
                startMonth = names[4];
                break;
            case JUNE:
                startMonth = names[5];
                break;
            case JULY:
                startMonth = names[6];
                break;
            case AUGUST:
                startMonth = names[7];
                break;
            case SEPTEMBER:
                startMonth = names[8];
                break;
            case OCTOBER:
                startMonth = names[9];
                break;
            case NOVEMBER:
                startMonth = names[10];
                break;
            case DECEMBER:
                startMonth = names[11];
                break;
            default:
                {
                    String message = "Unexpected value: " + month;
                    throw new IllegalStateException(message);
                }
        }

        // Month labels for the chart, starting at the month of the start date
        int size = entries.size();
        TaggedWrapper monthLabels = new TaggedWrapper(14);
        String[] labels = new String[size];
        // Labels begin at the start month's position. If startMonth is found at offset 3, label 0
        // is getMonthName(3), label 1 is getMonthName(4) and so on.
        int offset = monthLabels.indexOfMonth(startMonth);
        for (int index = 0; index < size; index++) {
            labels[index] = monthLabels.getMonthName(index + offset);
        }

        ArrayList actualBars = new ArrayList<>();
        ArrayList forecastBars = new ArrayList<>();
        Optional combinedBar = Optional.empty();
        // Sorts the entries into three kinds of bar. Entries with both values become the combined
        // bar, entries with only an actual value go to actualBars and entries with only a forecast
        // go to forecastBars. Entries with neither value produce no bar. Values are rounded up, so
        // 12.1 becomes 13.
        for (int index = 0; index < entries.size(); index++) {
            Optional<Double> actual = entries.get(index).interpolatedConsumption;
            Optional<Double> forecast = entries.get(index).estimatedConsumption;
            if (actual.isPresent() && forecast.isPresent()) {
                int actualValue = (int) Math.ceil(actual.get().doubleValue());
                int forecastValue = (int) Math.ceil(forecast.get().doubleValue());
                // Only the last entry with both values is kept, because each later match replaces
                // combinedBar.
                combinedBar = Optional.of(new IntTriple(index, actualValue, forecastValue));
            } else if (actual.isPresent()) {
                int actualValue = (int) Math.ceil(actual.get().doubleValue());
                actualBars.add(new IntPair(index, actualValue));
            } else if (forecast.isPresent()) {
                int forecastValue = (int) Math.ceil(forecast.get().doubleValue());
                forecastBars.add(new IntPair(index, forecastValue));
            }
        }
        monthlyPresenter.chartData = new ConsumptionChartData(actualBars, forecastBars, combinedBar, selectedIndex, labels);
        monthlyPresenter.selectedEntry = monthlyPresenter.entries.get(selectedIndex);

        boolean readingAvailable = monthlyPresenter.input.contract.withinLimit;
        MeterReadingState currentState = monthlyPresenter.meterReadingState;
        boolean interactive;
        // The tile is interactive only when the contract is within its limit and the latest
        // reading is plausible.
        if (readingAvailable && currentState == MeterReadingState.plausible) {
            interactive = true;
        } else {
            interactive = false;
        }
        monthlyPresenter.interactive = interactive;

        MonthlyConsumptionTile titleTile = (MonthlyConsumptionTile) monthlyPresenter.view;
        titleTile.binding.valueText.setText(R.string.monthly_consumption_tile_title);
        titleTile.binding.valueText.setEnabled(interactive);
        // Without a reading, the entry is shown with false, so its texts stay disabled.
        if (readingAvailable) {
            monthlyPresenter.selectEntry(monthlyPresenter.selectedEntry, monthlyPresenter.interactive);
        } else {
            monthlyPresenter.selectEntry(monthlyPresenter.selectedEntry, false);
        }

        MeterReadingState hintState = monthlyPresenter.meterReadingState;
        CostInput hintInput = monthlyPresenter.input;
        // The duration is cut to whole days and narrowed to int for the footer.
        TimeWindow status = hintInput.contract;
        boolean readingAllowed = hintInput.isYelloCustomer;
        ((MonthlyConsumptionTile) monthlyPresenter.view).binding.infoFooter.showState(hintState, (int) status.duration.toDays(), status.withinLimit, readingAllowed);
        ((MonthlyConsumptionTile) monthlyPresenter.view).binding.rootLayout.setVisibility(View.VISIBLE);

        // Chart
        ConsumptionChartData chartData = monthlyPresenter.chartData;
        boolean chartInteractive = monthlyPresenter.interactive;
        MonthlyConsumptionTile chartTile = (MonthlyConsumptionTile) monthlyPresenter.view;
        Context tileContext = chartTile.getContext();
        // The controller gathers the chart state: labels, bar shapes, renderer, paint factory and
        // the grouped flag. The code below reads all of these back from it.
        BarChartData controller = new BarChartData(tileContext, chartInteractive, chartTile.chartStyle);
        IconableBarChart chart = chartTile.binding.barChart;
        int visibleBars = chartTile.getResources().getInteger(R.integer.visible_chart_bar_count);
        int actualCount = ((List) chartData.actualBars).size();
        // The extra 1 reserves a slot for the combined bar whether or not it exists. With 6
        // visible bars, 3 actual and 2 forecast, min(6, 6) gives 6, and with 10 actual bars the
        // result is still 6.
        int barCount = Math.min(visibleBars, ((List) chartData.forecastBars).size() + actualCount + 1);
        // Used only when the chart is grouped, by the gesture handler and by the initial
        // updateProgress call.
        StorageAdapter scrollIndicator = new StorageAdapter(chartTile);
        int barRadius = chartTile.getResources().getInteger(R.integer.chart_bar_top_radius);
        controller.labels = chartData.labels;
        controller.chart = chart;

        Resources resources = tileContext.getResources();
        // Picks the active or the disabled attention icon according to the controller's grouped
        // flag.
        int iconRes = controller.grouped ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_disabled;
        Drawable drawable = resources.getDrawable(iconRes, null);
        // The drawable is painted into a bitmap at its intrinsic size so the bar renderer can draw
        // it. ARGB_8888 keeps transparency. A drawable without an intrinsic size would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        // The list starts empty, and the EntryAdder calls and the combined-bar step below fill it
        // in order.
        controller.entries = new ArrayList<>();
        BarChart barChart = controller.chart;
        ChartAnimator animator = barChart.getAnimator();
        ViewPortHandler viewPortHandler = controller.chart.getViewPortHandler();
        ChartAnimator bitmapAnimator = controller.chart.getAnimator();
        ViewPortHandler bitmapViewPortHandler = controller.chart.getViewPortHandler();
        BarBitmapHolder bitmapHolder = new BarBitmapHolder(bitmapAnimator, bitmapViewPortHandler, bitmap);
        // Replaces the chart's default renderer with one that rounds bar tops by barRadius and
        // draws the icon bitmap.
        barChart.setRenderer(new RoundedBarChartRenderer(barChart, animator, viewPortHandler, bitmapHolder, barRadius));

        ViewPortHandler axisViewPortHandler = controller.chart.getViewPortHandler();
        XAxis xAxis = controller.chart.getXAxis();
        BarLineChartBase lineChart = controller.chart;
        YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;
        Transformer transformer = lineChart.getTransformer(dependency);
        ColorScheme selectedColors = controller.paintFactory.colorScheme;
        int selectedLabelColor = selectedColors.resolveColor(selectedColors.highlightColor);
        ColorScheme defaultColors = controller.paintFactory.colorScheme;
        int labelColor = defaultColors.resolveColor(defaultColors.labelColor);
        Typeface boldFont = ResourcesCompat.getFont(tileContext, R.font.kwhapp_black);
        Typeface regularFont = ResourcesCompat.getFont(tileContext, R.font.kwhapp_regular);
        // The renderer is kept on the controller so the selected label can be set on it through
        // highlightValue further down.
        LabelledXAxisRenderer xAxisRenderer = controller.renderer = new LabelledXAxisRenderer(axisViewPortHandler, xAxis, transformer,
                selectedLabelColor, labelColor, boldFont, regularFont);
        controller.chart.setXAxisRenderer(xAxisRenderer);
        controller.chart.setDrawBarShadow(false);
        controller.chart.setDrawValueAboveBar(false);
        controller.chart.getDescription().setEnabled(false);
        controller.chart.getLegend().setEnabled(false);
        controller.chart.setPinchZoom(false);
        controller.chart.setDoubleTapToZoomEnabled(false);
        controller.chart.setScaleEnabled(false);
        // In MPAndroidChart, setDragEnabled switches both drag directions. setDragXEnabled must
        // come after it to turn horizontal dragging back on; in the other order all dragging would
        // stay off.
        controller.chart.setDragEnabled(false);
        controller.chart.setDragXEnabled(true);
        controller.chart.setDrawGridBackground(false);
        controller.chart.setFitBars(true);

        // Grow the bars from the bottom
        ChartAnimator chartAnimator = controller.chart.getAnimator();
        Easing.EasingFunction easing = Easing.Linear;
        // Animates the chart's phaseY from 0 to 1 over 1500 ms. The renderer scales bar heights by
        // this value, and the update listener redraws the chart on every frame.
        ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
        phaseAnimator.setInterpolator(easing);
        phaseAnimator.setDuration(1500);
        phaseAnimator.addUpdateListener(animation -> controller.chart.postInvalidate());
        phaseAnimator.start();

        IBarDataSet[] dataSets = new IBarDataSet[1];
        PaintSet paintSet = new PaintSet(controller.paintFactory);
        ((List) chartData.actualBars).stream().forEach(new EntryAdder(controller, paintSet, 0));
        Optional combined = (Optional) chartData.combinedBar;
        if (combined.isPresent()) {
            ArrayList<BorderShape> bars = controller.entries;
            // The combined bar sits at the x position of its entry index. GradientBorderShape
            // takes the forecast value (third) first and the actual value (second) after it.
            float position = controller.barCenter(((IntTriple) combined.get()).first);
            int second = ((IntTriple) combined.get()).third;
            int first = ((IntTriple) combined.get()).second;
            bars.add(new GradientBorderShape(position, second, first, paintSet));
        }
        ((List) chartData.forecastBars).stream().forEach(new EntryAdder(controller, paintSet, 1));
        // selectedIndex counts entries, so the bar is looked up by its x position in
        // controller.entries. Bars are added as actual ones, then the combined one, then
        // forecasts, and entries with neither value add no bar. If no bar sits at the selected
        // entry, no bar is marked and the axis selection is left unset.
        int selectedBar = -1;
        for (int i = 0; i < controller.entries.size(); i++) {
            // The cast throws ClassCastException if a shape is not a BarEntry. The loop stops at
            // the first bar whose x matches.
            if (BarEntry.class.cast(controller.entries.get(i)).getX() == controller.barCenter(chartData.selectedIndex)) {
                selectedBar = i;
                break;
            }
        }
        if (selectedBar >= 0) {
            BorderShape bar = controller.entries.get(selectedBar);
            bar.selected = true;
            // Only solid bars get the inner border, so a selected gradient bar receives just the
            // selected flag.
            if (bar instanceof SolidBorderShape) {
                ((SolidBorderShape) bar).hasInnerBorder = true;
            }
            controller.renderer.highlightValue = chartData.selectedIndex;
        }
        // Each bar becomes a chart entry in the same order as controller.entries, so bar positions
        // and entry positions match.
        List barEntries = (List) controller.entries.stream().map(BarEntry.class::cast).collect(Collectors.toList());
        // The label is never drawn, because the legend is disabled above.
        BarDataSet dataSet = new BarDataSet(barEntries, "consumption");
        dataSet.setDrawValues(false);
        dataSet.setAxisDependency(dependency);
        // When grouped, highlighting stays on so taps can select values for the listener, but an
        // alpha of 0 keeps the highlight overlay invisible.
        if (controller.grouped) {
            dataSet.setHighlightEnabled(true);
            dataSet.setHighLightAlpha(0);
        } else {
            dataSet.setHighlightEnabled(false);
        }
        dataSets[0] = dataSet;
        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.5F);
        // Setting the data here gives getXMax and getYMax their values for the axis setup below.
        controller.chart.setData(barData);

        XAxis bottomAxis = controller.chart.getXAxis();
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomAxis.setDrawGridLines(false);
        // The extra 0.4 leaves room after the last bar, which is 0.5 wide. An xMax of 11 gives an
        // axis maximum of 11.4.
        float xMaximum = barData.getXMax() + 0.4F;
        controller.offset = xMaximum;
        bottomAxis.setAxisMaximum(xMaximum);
        bottomAxis.setAxisMinimum(0.0F);
        bottomAxis.setGranularityEnabled(true);
        // A granularity of 1 keeps labels at least one x unit apart, so the axis shows at most one
        // label per bar slot.
        bottomAxis.setGranularity(1.0F);
        bottomAxis.setValueFormatter(new BarLabelFormatter(controller));
        // Label count is kept between 2 and 25
        int labelCount = 25;
        if (barCount <= 25) {
            labelCount = barCount;
        }
        // A barCount of 1 yields 2 labels and a barCount of 30 yields 25. Passing false lets the
        // axis place fewer labels than requested.
        bottomAxis.setLabelCount(labelCount < 2 ? 2 : labelCount, false);
        bottomAxis.setCenterAxisLabels(true);
        bottomAxis.setTypeface(ResourcesCompat.getFont(tileContext, R.font.kwhapp_regular));
        bottomAxis.setTextSize(10.0F);
        bottomAxis.setAvoidFirstLastClipping(false);

        YAxis axisLeft = controller.chart.getAxisLeft();
        axisLeft.setDrawGridLines(true);
        axisLeft.setAxisMinimum(0.0F);
        // This span uses the old maximum. It becomes correct only after the maximum is set below
        // and the span is recomputed.
        // This gives 25 % headroom above the value from the bar data, e.g. 400 becomes 500.
        float yMaximum = barData.getYMax() * 1.25F;
        axisLeft.setAxisMaximum(yMaximum);
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawAxisLine(true);
        // Forcing exactly six labels spaces the grid lines evenly from 0 to the maximum. With a
        // maximum of 500 they fall at 0, 100, 200, 300, 400 and 500, drawn without text.
        axisLeft.setLabelCount(6, true);
        axisLeft.setDrawGridLinesBehindData(true);
        axisLeft.setGridLineWidth(1.0F);
        axisLeft.setGridColor(controller.paintFactory.colorScheme.resolveColor(R.color.grey_scale_200));
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The axis line is still drawn, but in a transparent colour, so it does not show.
        axisLeft.setAxisLineColor(controller.paintFactory.colorScheme.resolveColor(R.color.transparent));
        controller.chart.getAxisRight().setDrawGridLines(false);
        controller.chart.getAxisRight().setEnabled(false);
        if (controller.grouped) {
            // Value selection is wired up only for grouped charts, which are also the only ones
            // with highlighting enabled.
            controller.chart.setOnChartValueSelectedListener(controller);
        }

        BarLineChartBase rangeChart = controller.chart;
        float visibleRange = barCount;
        // Setting the minimum and the maximum visible range to the same value fixes the window at
        // barCount x units. Both calls read the x-axis range, so they must come after setData and
        // setAxisMaximum.
        rangeChart.setVisibleXRangeMaximum(visibleRange);
        controller.chart.setVisibleXRangeMinimum(visibleRange);

        // Scroll so that the latest bar is the last visible one
        int lastIndex = chartData.selectedIndex;
        // The anchor is the combined bar's index if there is one, otherwise the selected index.
        // With an anchor of 11 and a barCount of 6 the view starts at 6; with an anchor of 3 the
        // result, -2, is raised to 0.
        int firstVisible = Math.max((((Optional) chartData.combinedBar).isPresent()
                ? ((IntTriple) ((Optional) chartData.combinedBar).get()).first : lastIndex) + 1 - barCount, 0);
        BarChart scrollChart = controller.chart;
        float scrollX = firstVisible;
        scrollChart.moveViewToX(scrollX);
        if (controller.grouped) {
            float axisMaximum = controller.chart.getXAxis().getAxisMaximum();
            // The gesture handler keeps scrollIndicator in step while the user drags. The call
            // after it sets the indicator's first position from the current left edge, the highest
            // visible x and the axis maximum.
            controller.chart.setOnChartGestureListener(new ChartGestureHandler(controller, scrollIndicator, axisMaximum));
            scrollIndicator.updateProgress(scrollX, controller.chart.getHighestVisibleX(), axisMaximum);
        }
        // Redraws the chart with the new renderer, data, axes and scroll position.
        controller.chart.invalidate();
    }

    @Override
    public void showConsumption(ConsumptionForecastData data) {
        ForecastTile forecastTile = new ForecastTile(requireContext());
        // A new tile is created and added on every call.
        addTileView(forecastTile);

        InstallmentPresenter forecastPresenter = new InstallmentPresenter(
                this,
                forecastTile,
                data,
                eventTracker
        );
        forecastTile.installmentPresenter = forecastPresenter;

        CommonHelper helper = new CommonHelper(13);
        PaintFactory factory = new PaintFactory(helper);
        ConsumptionForecastData forecast = (ConsumptionForecastData) forecastPresenter.data;
        Double previousYear = forecast.getPreviousPeriodConsumptionKwh();
        // A null previous-year value leaves the text null, but the energy row is added only when
        // that value is non-null.
        String previousYearText = previousYear != null ? ReadingUtils.formatInteger(factory.toInt(previousYear)) : null;
        Double change = forecast.getConsumptionChangePercent();
        // The change text can still be null while the previous-year value exists, and in that case
        // the percentage row gets null.
        String changeText = change != null ? ReadingUtils.formatSignedDecimal(Optional.ofNullable(change)) : null;
        int forecastValue = factory.toInt(forecast.getCurrentPeriodEstimatedConsumptionKwh());

        GasForecastDetails details;
        if (factory.hasGasDetails(forecast)) {
            // The three factors are shown with 0, 1 and 2 decimal places, the same scales they are
            // rounded to for the kWh product below.
            String cubicMetresText = ReadingUtils.formatNullableDecimal(forecast.getGasConsumptionInCubicMetres(), 0);
            String calorificValueText = ReadingUtils.formatNullableDecimal(forecast.getGasCalorificValue(), 1);
            String conditionNumberText = ReadingUtils.formatNullableDecimal(forecast.getGasConditionNumber(), 2);
            Double cubicMetres = forecast.getGasConsumptionInCubicMetres();
            // kWh = cubic metres x calorific value x condition number, each rounded first
            double kwh;
            if (cubicMetres != null && forecast.getGasCalorificValue() != null && forecast.getGasConditionNumber() != null) {
                // Each factor is rounded to its displayed scale before multiplying, so the result
                // agrees with the factors as shown. For example, 1234.6 becomes 1235, 11.26
                // becomes 11.3 and 0.9537 becomes 0.95. Then 11.3 × 1235 = 13955.5, and × 0.95
                // gives about 13257.725 before formatting.
                BigDecimal roundedCubicMetres = BigDecimal.valueOf(cubicMetres.doubleValue()).setScale(0, RoundingMode.HALF_UP);
                BigDecimal roundedCalorificValue = BigDecimal.valueOf(forecast.getGasCalorificValue().doubleValue()).setScale(1, RoundingMode.HALF_UP);
                BigDecimal roundedConditionNumber = BigDecimal.valueOf(forecast.getGasConditionNumber().doubleValue()).setScale(2, RoundingMode.HALF_UP);
                double cubicMetresValue = roundedCubicMetres.doubleValue();
                double energy = roundedCalorificValue.doubleValue() * cubicMetresValue;
                kwh = roundedConditionNumber.doubleValue() * energy;
            } else {
                // If any factor is missing, the kWh text is built from 0.0.
                kwh = 0.0;
            }
            String kwhText = ReadingUtils.formatDecimal(kwh, 2);
            details = new GasForecastDetails(cubicMetresText, calorificValueText, conditionNumberText, kwhText);
        } else {
            details = null;
        }
        ContractType contractType = forecast.getContractType();
        boolean available = factory.isForecastAvailable(forecast);
        forecastPresenter.gasDetails = details;

        ForecastTile sublineTile = (ForecastTile) forecastPresenter.view;
        sublineTile.binding.subtitleText.setText(sublineTile.getStringValue(R.string.subline_consumption_forecast));
        if (((ConsumptionForecastData) forecastPresenter.data).getPreviousPeriodConsumptionKwh() != null) {
            ForecastTile detailsTile = (ForecastTile) forecastPresenter.view;
            // Clearing the table first keeps rows from piling up if the tile is filled again.
            detailsTile.binding.table.removeAllViews();
            detailsTile.binding.table.addEnergyRow(detailsTile.getStringValue(R.string.previous_year_consumption_key), previousYearText,
                    detailsTile.getResources().getDimensionPixelSize(R.dimen.half_double_margin));
            detailsTile.binding.table.addPercentageRow(detailsTile.getStringValue(R.string.consumption_percentage_increase_key), changeText,
                    detailsTile.getResources().getDimensionPixelSize(R.dimen.default_margin));
            detailsTile.binding.linearContainer.setVisibility(View.VISIBLE);
        } else {
            ((ForecastTile) forecastPresenter.view).binding.linearContainer.setVisibility(View.GONE);
        }

        String energyName;
        // Both electricity types map to the same name. Any other type gives an empty string, and a
        // null contract type would throw NullPointerException at the switch.
        switch (contractType) {
            case HEAT_ELECTRICITY:
            case ELECTRICITY:
                energyName = "Strom";
                break;
            case GAS:
                energyName = "Gas";
                break;
            default:
                energyName = "";
                break;
        }
        ForecastTile explanationTile = (ForecastTile) forecastPresenter.view;
        // When no forecast is available, the link gets no click action and is shown in the
        // inactive colour.
        explanationTile.binding.linkText.setLinkText(explanationTile.getStringValue(R.string.cta_label_show_forecast_explanation),
                available ? new DeferredClickAction(explanationTile, energyName) : null,
                R.color.card_text_inactive);
        // The info icon and its tracking event appear only when gas details were built and a
        // forecast is available.
        if ((GasForecastDetails) forecastPresenter.gasDetails != null && available) {
            ForecastTile infoTile = (ForecastTile) forecastPresenter.view;
            infoTile.binding.iconView.setVisibility(View.VISIBLE);
            ClickUtils.setOnClick(infoTile.binding.iconView, new ActionConsumer(infoTile));
            ((TrackingService) forecastPresenter.tracker).trackFirebaseEvent(KwhappFirebaseEvent.Consumption_infoIcon_shown);
        }
        // Without a forecast, the title, the subtitle, the value and the table all switch to the
        // inactive text colour.
        if (!available) {
            ForecastTile inactiveTile = (ForecastTile) forecastPresenter.view;
            inactiveTile.binding.titleText.setTextColor(inactiveTile.getColorValue(R.color.card_text_inactive));
            inactiveTile.binding.subtitleText.setTextColor(inactiveTile.getColorValue(R.color.card_text_inactive));
            inactiveTile.binding.energyText.setTextColor(inactiveTile.getColorValue(R.color.card_text_inactive));
            inactiveTile.binding.table.setTextColor(inactiveTile.getColorValue(R.color.card_text_inactive));
        }
        ((ForecastTile) forecastPresenter.view).binding.contentLayout.setVisibility(View.VISIBLE);
        ForecastTile valueTile = (ForecastTile) forecastPresenter.view;
        // An available forecast counts up from 0 to the value over 1000 ms, with each step written
        // to the view by ProgressUpdateListener. Otherwise the final value is set at once.
        if (available) {
            EnergyTextView valueView = valueTile.binding.energyText;
            ValueAnimator animator = ValueAnimator.ofInt(0, forecastValue);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ProgressUpdateListener(valueView));
            animator.setDuration(1000L);
            animator.start();
        } else {
            valueTile.binding.energyText.setText(ReadingUtils.formatInteger(forecastValue));
        }

        ConsumptionForecastData hintData = (ConsumptionForecastData) forecastPresenter.data;
        MeterReadingState meterReadingState = hintData.getLatestMeterReadingState();
        TimeWindow status = hintData.getDataAge();
        // The demo-mode flag is passed to the footer as its fourth argument, after the days and
        // the within-limit flag.
        boolean readingAllowed = hintData.isDemoModeEnabled();
        ((ForecastTile) forecastPresenter.view).binding.infoFooter.showState(meterReadingState, (int) status.duration.toDays(),
                status.withinLimit, readingAllowed);
    }

    @Override
    public void showInvoice(GasForecastDetails forecast) {
        // The three lists are parallel: position i in each describes the same row, so they must
        // keep the same order and length.
        ArrayList<Integer> labels = new ArrayList<>(
                Arrays.asList(
                        R.string.consumption_forecast_in_cubic_metres_title,
                        R.string.calorific_value_title,
                        R.string.condition_number_title,
                        R.string.consumption_forecast_in_kwh_title)
        );

        ArrayList<Integer> descriptions = new ArrayList<>(
                Arrays.asList(
                        R.string.consumption_forecast_in_cubic_metres_explanation,
                        R.string.calorific_value_explanation,
                        R.string.condition_number_explanation,
                        R.string.gas_info_i_result_description)
        );

        // The x and = prefixes make the rows read as one multiplication: cubic metres, x calorific
        // value, x condition number, = kWh.
        ArrayList<String> values = new ArrayList<>(
                Arrays.asList(
                        forecast.cubicMetres,
                        String.format("x %s", forecast.calorificValue),
                        String.format("x %s", forecast.conditionNumber),
                        String.format("= %s", forecast.kwh)
                )
        );
        getDialogs().openSelection(
                requireActivity(),
                R.string.gas_info_i_dialog_header,
                labels,
                descriptions,
                values
        );
    }

    @Override
    public void showError(String localizedMessage) {
        // Shows the message through the dialog helper, with this fragment as host.
        getDialogs().openDocument(this, localizedMessage);
    }

    @Override
    public String getContractName() {
        // The returned text comes from a fixed string resource and does not depend on any contract
        // data.
        return getString(R.string.contract_expired_info_consumption);
    }

    /**
     * Completion callback from ResultCallback, which passes the work on to the injected
     * meter-reading controller.
     */
    @Override
    public void onFinished() {
        // Finished work disables the add-reading button's submit, as on the other screens.
        interactor.disableSubmit();
    }
}
