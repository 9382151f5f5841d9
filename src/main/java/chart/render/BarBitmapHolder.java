package chart.render;

import android.graphics.Bitmap;
import android.graphics.Paint;

import m4.g_2;

/**
 * Carries the bitmap, viewport and transformer that the renderer reads for each bar it decorates.
 */
public class BarBitmapHolder {
    public a4.a_2 transformer;
    public g_2 viewport;

    public Bitmap bitmap;

    public BarBitmapHolder(a4.a_2 transformerLeft, g_2 viewportLeft, Bitmap bitmap) {
        this.transformer = transformerLeft;
        this.viewport = viewportLeft;
        this.bitmap = bitmap;
        Paint shadowPaint = new Paint();
        shadowPaint.setARGB(255, 255, 0, 255);
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }
}
