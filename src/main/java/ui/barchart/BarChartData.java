package ui.barchart;

import android.content.Context;

import app.meterreading6.ChartStyle;
import chart.render.LabelledXAxisRenderer;
import chartcallback.ChartCallback;
import chartpaint.PaintFactory;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import ui.border.BorderShape;

import java.util.ArrayList;

public class BarChartData implements ChartCallback {

    /**
     * Starts null and must be assigned before EntryAdder adds to it.
     */
    public ArrayList<BorderShape> entries;
    public final Context context;
    public final PaintFactory paintFactory;
    public BarChart chart;
    public String[] labels;
    /**
     * With the default of 0, every positive value gets an empty label.
     */
    public float offset = 0.0F;

    public final boolean grouped;
    public final ChartStyle style;
    public LabelledXAxisRenderer renderer;

    public BarChartData(Context context, boolean grouped, ChartStyle style) {
        this.context = context;
        this.style = style;
        this.paintFactory = new PaintFactory(context, grouped);
        this.grouped = grouped;
    }

    /**
     * Bar i is centred half a unit to the right; for example, bar 2 sits at 2.5.
     */
    public final float barCenter(int i) {
        return i + 0.5f;
    }

    /**
     * Marks the tapped bar as the only selected one and highlights its label.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        int index = entries.indexOf(e);
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).selected = i == index;
        }
        // The highlighted label is the bar's month, not its place in entries: bar i sits at
        // i + 0.5, and a month without values has no bar.
        renderer.highlightValue = (int) e.getX();
        chart.invalidate();
    }

    @Override
    public void onNothingSelected() {
    }

}
