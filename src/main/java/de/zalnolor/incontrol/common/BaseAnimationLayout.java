/*
 * Exposes the layout's horizontal position as a fraction of its own width, so animators can move
 * it in widths rather than pixels. Each set also posts an AnimationRunnable on this view.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import animation.AnimationRunnable;

public class BaseAnimationLayout extends RelativeLayout {

    /**
     * X position used while the width is still 0, which places the view far to the right until it
     * is measured.
     */
    private float fallbackX = 99999.0F;
    private float xFraction;

    public BaseAnimationLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseAnimationLayout(Context context) {
        super(context);
    }


    public float getXFraction() {
        return this.getX() / (float) this.getWidth();
    }

    public void setXFraction(float xFraction) {
        this.xFraction = xFraction;
        int width = this.getWidth();
        // With a width of 400, a fraction of 0.5 sets X to 200 and -1 sets it to -400.
        this.setX((width > 0 ? this.xFraction * (float) width : this.fallbackX));
        this.post(new AnimationRunnable(this));
    }
}
