package chart.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Objects;

import m4.e_2;
import m4.f_2;
import m4.g_2;

import ui.border.BorderShape;
import ui.border.SolidBorderShape;

public class RoundedBarChartRenderer extends l4.b_2 {

    public BarBitmapHolder bitmapHolder;

    public RectF tempRect = new RectF();
    public int cornerRadius = (int) 20;
    public final int bitmapOffset;

    public RoundedBarChartRenderer(g4.a_2 provider, a4.a_2 animator, g_2 handler, BarBitmapHolder bitmapHolder, int bitmapOffset) {
        super(provider, animator, handler);
        this.bitmapHolder = bitmapHolder;
        this.bitmapOffset = bitmapOffset;
    }

    @Override
    public void f0(Canvas c, h4.a_2 dataSet, int index) {

        e_2 trans = this.k.a(dataSet.J());

        this.o.setColor(dataSet.d());
        this.o.setStrokeWidth(f_2.d(dataSet.i()));

        this.n.setColor(dataSet.t());

        // the animation phases are fixed at 1
        Objects.requireNonNull(this.c);
        Objects.requireNonNull(this.c);

        if (this.k.b()) {
            this.n.setColor(dataSet.t());

            float barWidthHalf = this.k.getBarData().j / 2.0f;
            float x;

            // Always equals dataSet.K(). With a factor of 1.0 the ceiling changes nothing: 7 gives
            // ceil(7.0) = 7 and min(7, 7) = 7.
            double count = Math.min(Math.ceil((int) (double) (dataSet.K() * 1.0F)), dataSet.K());

            for (int i = 0; i < count; i++) {

                x = ((d4.c_2) dataSet.p(i)).c;

                this.tempRect.left = x - barWidthHalf;
                this.tempRect.right = x + barWidthHalf;
                trans.h(this.tempRect);

                // A failing right-edge check skips only this bar; a failing left-edge check below
                // ends the loop for all later bars.
                if (!((g_2) this.b_4).f(this.tempRect.right))
                    continue;

                if (!((g_2) this.b_4).g(this.tempRect.left))
                    break;

                this.tempRect.top = ((g_2) this.b_4).b.top;
                this.tempRect.bottom = ((g_2) this.b_4).b.bottom;

                c.drawRoundRect(this.l, (float) cornerRadius, (float) cornerRadius, this.n);

            }
        }

        b4.a_2 buffer = this.m[index];
        buffer.c = 1.0F;
        buffer.d = 1.0F;
        buffer.f = this.k.d(dataSet.J());
        buffer.g = this.k.getBarData().j;
        buffer.b(dataSet);

        trans.e(buffer.b);

        // Each bar takes four floats in buffer.b, read as left, top, right, bottom. Entry k = i /
        // 4, so i = 8 is entry 2.
        for (int i = 0; i < buffer.b.length; i += 4) {
            if (!((g_2) this.b_4).f(buffer.b[i + 2])) continue;

            if (!((g_2) this.b_4).g(buffer.b[i])) break;

            int k = i / 4;

            d4.c_2 barEntry = dataSet.p(k);

            if (barEntry instanceof BorderShape) {
                RectF rect = new RectF(buffer.b[i], buffer.b[i + 1], buffer.b[i + 2], buffer.b[i + 3]);
                ((BorderShape) barEntry).draw(c, rect, bitmapOffset);
            }
        }

        // draws the holder's bitmap above each visible bar whose entry asks for it
        BarBitmapHolder holder = this.bitmapHolder;
        b4.a_2[] buffers = this.m;
        Objects.requireNonNull(holder);
        b4.a_2 bounds = buffers[index];

        // Integer division: a 41 px wide bitmap gives 20.
        int left = holder.bitmap.getWidth() / 2;

        int i = 0;
        while (true) {
            Objects.requireNonNull(holder.transformer);
            if (!(i < bounds.b.length * 1.0F)) {
                return;
            }
            float x = bounds.b[i];
            float x2 = bounds.b[i + 2];
            float yLow = bounds.b[i + 1];
            float yHigh = bounds.b[i + 3];

            if (!holder.viewport.g(x)) {
                break;
            }

            if (holder.viewport.j(yLow) && holder.viewport.f(x)) {
                d4.c_2 barEntry = dataSet.p(i / 4);
                if (barEntry instanceof SolidBorderShape && ((SolidBorderShape) barEntry).showBitmap) {
                    // Puts the bitmap's bottom edge at yLow, e.g. yLow 300 and height 40 give top
                    // 260. The translate below lifts it further by half the bitmap width.
                    float top = yLow - holder.bitmap.getHeight();
                    // save/restore keeps the translation from carrying over to the next bar or to
                    // later drawing.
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
