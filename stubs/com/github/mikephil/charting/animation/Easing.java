/*
 * Stand-in for the chart library's Easing (com.github.mikephil.charting, not served): the easing
 * functions the chart's animations take.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuad = input -> {
        input *= 2f;
        if (input < 1f) {
            return 0.5f * input * input;
        }
        return -0.5f * ((--input) * (input - 2f) - 1f);
    };
}
