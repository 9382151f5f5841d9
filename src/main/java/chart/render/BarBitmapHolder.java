/*
 * Carries the animator, viewport handler and bitmap that RoundedBarChartRenderer reads in its
 * bitmap pass; the three fields are public and non-final, so callers may replace them after
 * construction.
 */
package chart.render;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarBitmapHolder {
    public ChartAnimator transformer;
    public ViewPortHandler viewport;

    public Bitmap bitmap;

    public BarBitmapHolder(ChartAnimator transformerLeft, ViewPortHandler viewportLeft, Bitmap bitmap) {
        this.transformer = transformerLeft;
        this.viewport = viewportLeft;
        this.bitmap = bitmap;
        Paint shadowPaint = new Paint();
        shadowPaint.setARGB(255, 255, 0, 255);
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }
}
