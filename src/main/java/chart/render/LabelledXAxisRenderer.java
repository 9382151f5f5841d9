/*
 * Draws x-axis labels much as the MPAndroidChart XAxisRenderer does, but gives the label whose
 * entry value equals highlightValue its own color and typeface. drawLabels fills an array of x/y
 * pairs with entry values and converts them to pixels in one transformer call. It then formats,
 * shifts and draws each label whose x falls inside the viewport.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.XAxis;

import java.util.Objects;

import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LabelledXAxisRenderer extends XAxisRenderer {

    /**
     * Compared by exact equality with each float entry value, so only an entry lying exactly on
     * this integer (3.0 for 3) is highlighted.
     */
    public int highlightValue = 0;
    public final Typeface highlightTypeface;
    public final Typeface defaultTypeface;
    public final int highlightColor;
    public final int defaultColor;

    public LabelledXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, int highlightColor, int defaultColor, Typeface highlightTypeface, Typeface defaultTypeface) {
        super(viewPortHandler, xAxis, trans);

        this.highlightColor = highlightColor;
        this.defaultColor = defaultColor;
        this.highlightTypeface = highlightTypeface;
        this.defaultTypeface = defaultTypeface;

    }

    @Override
    public void drawLabels(Canvas c, float pos, MPPointF anchor) {
        Objects.requireNonNull(this.mXAxis);
        // True when centered labels are on; pixel positions then come from mCenteredEntries, while
        // the label text still comes from mEntries.
        boolean labelRotationAngleDegrees = this.mXAxis.isCenterAxisLabelsEnabled();
        // Two floats per entry, as x/y pairs for pointValuesToPixel; only even slots get an x, and
        // odd slots stay 0. Five entries give 10 floats.
        int from = this.mXAxis.mEntryCount * 2;
        float[] position = new float[from];

        for (int i = 0; i < from; i += 2) {
            position[i] = labelRotationAngleDegrees ? this.mXAxis.mCenteredEntries[i / 2] : this.mXAxis.mEntries[i / 2];
        }

        this.mTrans.pointValuesToPixel(position);

        for (int i = 0; i < from; i += 2) {

            float x = position[i];

            if (this.mViewPortHandler.isInBoundsX(x)) {
                String label = this.mXAxis.getValueFormatter().getFormattedValue(this.mXAxis.mEntries[i / 2]);

                if (this.mXAxis.isAvoidFirstLastClippingEnabled()) {
                    // The last label, when there are at least two, moves left by half its width
                    // only if it is wider than twice the right offset and would run past the chart
                    // width.
                    if (i / 2 == this.mXAxis.mEntryCount - 1 && this.mXAxis.mEntryCount > 1) {
                        float width = Utils.calcTextWidth(this.mAxisLabelPaint, label);

                        if (width > this.mViewPortHandler.offsetRight() * 2.0F && x + width > this.mViewPortHandler.getChartWidth()) {
                            x -= width / 2.0F;
                        }
                    } else if (i == 0) {
                        float width = Utils.calcTextWidth(this.mAxisLabelPaint, label);
                        x += width / 2.0F;
                    }
                }

                // The label paint is shared by all labels, so both branches must set color and
                // typeface; otherwise one highlighted style would carry over to the labels after
                // it.
                if (this.mXAxis.mEntries[i / 2] == highlightValue) {
                    this.mAxisLabelPaint.setColor(highlightColor);
                    this.mAxisLabelPaint.setTypeface(highlightTypeface);
                } else {
                    this.mAxisLabelPaint.setColor(defaultColor);
                    this.mAxisLabelPaint.setTypeface(defaultTypeface);
                }

                drawLabel(c, label, x, pos, anchor, 0.0f);
            }
        }
    }
}
