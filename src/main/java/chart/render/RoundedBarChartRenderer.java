/*
 * Draws bar data sets in three passes over one data set: rounded shadow columns from entry x
 * values, then each visible bar drawn by its own entry when that entry is a BorderShape, then the
 * holder's bitmap above bars whose SolidBorderShape entry has an inner border. The bar and bitmap
 * passes read the same BarBuffer, fed and converted to pixels once. Animation phases are fixed at
 * 1, so bars always render at full size.
 */
package chart.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Objects;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import ui.border.BorderShape;
import ui.border.SolidBorderShape;

public class RoundedBarChartRenderer extends BarChartRenderer {

    /**
     * Supplies the bitmap and the viewport used for bounds checks in the bitmap pass; it must be
     * non-null when drawDataSet runs.
     */
    public BarBitmapHolder bitmapHolder;

    /**
     * Reused for every shadow rectangle, so its contents are only meaningful inside the shadow
     * loop.
     */
    public RectF tempRect = new RectF();
    /**
     * Used as both x and y radius, in pixels, and applies only to shadows; the bars themselves are
     * drawn by their entries.
     */
    public int cornerRadius = 20;
    /**
     * Passed unchanged to each BorderShape.draw call.
     */
    public final int bitmapOffset;

    public RoundedBarChartRenderer(BarDataProvider provider, ChartAnimator animator, ViewPortHandler handler, BarBitmapHolder bitmapHolder, int bitmapOffset) {
        super(provider, animator, handler);
        this.bitmapHolder = bitmapHolder;
        this.bitmapOffset = bitmapOffset;
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());

        this.mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        this.mShadowPaint.setColor(dataSet.getBarShadowColor());

        // the animation phases are fixed at 1
        Objects.requireNonNull(this.mAnimator);
        Objects.requireNonNull(this.mAnimator);

        if (this.mChart.isDrawBarShadowEnabled()) {
            this.mShadowPaint.setColor(dataSet.getBarShadowColor());

            // Bar width is in x-value units, so a shadow spans x plus or minus half of it before
            // conversion: width 0.8 at x 3 spans 2.6 to 3.4.
            float barWidthHalf = this.mChart.getBarData().getBarWidth() / 2.0f;
            float x;

            // Always equals dataSet.getEntryCount(). With a factor of 1.0 the ceiling changes nothing: 7 gives
            // ceil(7.0) = 7 and min(7, 7) = 7.
            double count = Math.min(Math.ceil((int) (double) (dataSet.getEntryCount() * 1.0F)), dataSet.getEntryCount());

            for (int i = 0; i < count; i++) {

                x = dataSet.getEntryForIndex(i).getX();

                this.tempRect.left = x - barWidthHalf;
                this.tempRect.right = x + barWidthHalf;
                trans.rectValueToPixel(this.tempRect);

                // Skips bars that end left of the viewport; the break below stops at the first bar
                // that starts past the right edge, which relies on entries arriving in ascending
                // x.
                if (!this.mViewPortHandler.isInBoundsLeft(this.tempRect.right))
                    continue;

                if (!this.mViewPortHandler.isInBoundsRight(this.tempRect.left))
                    break;

                // The shadow fills the whole content height, whatever the bar's value.
                this.tempRect.top = this.mViewPortHandler.getContentRect().top;
                this.tempRect.bottom = this.mViewPortHandler.getContentRect().bottom;

                c.drawRoundRect(this.tempRect, (float) cornerRadius, (float) cornerRadius, this.mShadowPaint);

            }
        }

        BarBuffer buffer = this.mBarBuffers[index];
        // These settings must come before feed, which reads phases, inversion and width while it
        // fills the buffer.
        buffer.setPhases(1.0F, 1.0F);
        buffer.setInverted(this.mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(this.mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);

        // Converts every corner in place; the buffer then holds pixels, which the bitmap pass
        // below reads again.
        trans.pointValuesToPixel(buffer.buffer);

        // Each bar takes four floats in buffer.buffer, read as left, top, right, bottom. Entry k = i /
        // 4, so i = 8 is entry 2.
        for (int i = 0; i < buffer.buffer.length; i += 4) {
            // Tests the right edge (i + 2) against the left bound and the left edge (i) against
            // the right bound, so partly visible bars are still drawn.
            if (!this.mViewPortHandler.isInBoundsLeft(buffer.buffer[i + 2])) continue;

            if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[i])) break;

            int k = i / 4;

            BarEntry barEntry = dataSet.getEntryForIndex(k);

            // An entry that is not a BorderShape draws nothing for its bar in this pass.
            if (barEntry instanceof BorderShape) {
                RectF rect = new RectF(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2], buffer.buffer[i + 3]);
                ((BorderShape) barEntry).draw(c, rect, bitmapOffset);
            }
        }

        // draws the holder's bitmap above each visible bar whose entry asks for it
        BarBitmapHolder holder = this.bitmapHolder;
        BarBuffer[] buffers = this.mBarBuffers;
        Objects.requireNonNull(holder);
        BarBuffer bounds = buffers[index];

        // Half the bitmap's width; the canvas is later shifted up by this amount.
        int left = holder.bitmap.getWidth() / 2;

        int i = 0;
        while (true) {
            Objects.requireNonNull(holder.transformer);
            // Ends the method once every four-float group has been visited; multiplying by 1.0
            // leaves the bound unchanged.
            if (!(i < bounds.buffer.length * 1.0F)) {
                return;
            }
            float x = bounds.buffer[i];
            float x2 = bounds.buffer[i + 2];
            float yLow = bounds.buffer[i + 1];
            float yHigh = bounds.buffer[i + 3];

            if (!holder.viewport.isInBoundsRight(x)) {
                break;
            }

            // Requires the bar's top (i + 1) to be inside the viewport vertically and its left
            // edge not left of it, using the holder's viewport rather than the renderer's.
            if (holder.viewport.isInBoundsY(yLow) && holder.viewport.isInBoundsLeft(x)) {
                BarEntry barEntry = dataSet.getEntryForIndex(i / 4);
                if (barEntry instanceof SolidBorderShape && ((SolidBorderShape) barEntry).hasInnerBorder) {
                    // Puts the bitmap's bottom at the bar top: a 40 px tall bitmap over a bar top
                    // at y 300 starts at y 260, then the translate lifts it further by half the
                    // bitmap width, 24 px for a 48 px wide bitmap.
                    float top = yLow - holder.bitmap.getHeight();
                    // save and restore keep the translation from reaching later draws on the
                    // shared canvas.
                    c.save();
                    c.translate(0.0F, -left);
                    Bitmap bitmap = holder.bitmap;
                    if (bitmap != null) {
                        c.drawBitmap(bitmap, x, top, null);
                    }
                    c.restore();
                }
            }
            i += 4;
        }

    }

}
