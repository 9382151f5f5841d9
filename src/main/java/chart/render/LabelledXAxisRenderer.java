package chart.render;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.XAxis;

import java.util.Objects;

import l4.f_2;

import m4.e_2;
import m4.g_2;

public class LabelledXAxisRenderer extends f_2 {

    /**
     * Defaults to 0, so the value equal to 0 is highlighted until this is changed.
     */
    public int highlightValue = 0;
    public final Typeface highlightTypeface;
    public final Typeface defaultTypeface;
    public final int highlightColor;
    public final int defaultColor;

    public LabelledXAxisRenderer(g_2 viewPortHandler, XAxis xAxis, e_2 trans, int highlightColor, int defaultColor, Typeface highlightTypeface, Typeface defaultTypeface) {
        super(viewPortHandler, xAxis, trans);

        this.highlightColor = highlightColor;
        this.defaultColor = defaultColor;
        this.highlightTypeface = highlightTypeface;
        this.defaultTypeface = defaultTypeface;

    }

    @Override
    public void g0(Canvas c, float pos, m4.c_2 anchor) {
        Objects.requireNonNull(this.m);
        boolean labelRotationAngleDegrees = this.m.e();
        int from = this.m.n * 2;
        // Holds x/y pairs, and only even slots are filled: 5 values give 10 floats, with x at 0,
        // 2, 4, 6 and 8.
        float[] position = new float[from];

        for (int i = 0; i < from; i += 2) {
            position[i] = labelRotationAngleDegrees ? this.m.m[i / 2] : this.m.l[i / 2];
        }

        this.d.e(position);

        for (int i = 0; i < from; i += 2) {

            float x = position[i];

            if (((g_2) this.b_4).i(x)) {
                String label = this.m.d().b(this.m.l[i / 2]);

                if (this.m.H) {
                    // The last label is only pulled left when there is more than one value.
                    if (i / 2 == this.m.n - 1 && this.m.n > 1) {
                        float width = m4.f_2.c(this.j, label);

                        if (width > ((g_2) this.b_4).m() * 2.0F && x + width > ((g_2) this.b_4).c) {
                            x -= width / 2.0F;
                        }
                    } else if (i == 0) {
                        float width = m4.f_2.c(this.j, label);
                        x += width / 2.0F;
                    }
                }

                // Exact equality: only a value equal to highlightValue gets the highlight style.
                // Both branches set color and typeface, so one label's style never leaks into the
                // next.
                if (this.m.l[i / 2] == highlightValue) {
                    this.j.setColor(highlightColor);
                    this.j.setTypeface(highlightTypeface);
                } else {
                    this.j.setColor(defaultColor);
                    this.j.setTypeface(defaultTypeface);
                }

                f0(c, label, x, pos, anchor, 0.0f);
            }
        }
    }
}
