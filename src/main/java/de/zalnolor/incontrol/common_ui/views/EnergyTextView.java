/*
 * QuantityTextView whose unit symbol is " kWh" with a leading space, plus a constructor that also
 * takes a default style attribute.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class EnergyTextView extends QuantityTextView {
    public EnergyTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EnergyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes attrs together with defStyleAttr to style this view.
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getUnitSymbol() {
        return " kWh";
    }
}
