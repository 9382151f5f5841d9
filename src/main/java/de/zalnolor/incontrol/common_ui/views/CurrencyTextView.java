/*
 * QuantityTextView whose only change is its unit symbol, the euro sign, returned without a leading
 * space.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class CurrencyTextView extends QuantityTextView {
    public CurrencyTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getUnitSymbol() {
        return "\u20ac";
    }
}
