/*
 * Gives typed access to the text and icon views of an info overlay: title, date, value, price,
 * unit, rate, total, note, footer, start, end, period and summary. The constructor stores each
 * view in a final field. The static inflate method builds the binding from the overlay layout
 * resource, so callers get all fields filled in one call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ForecastDetailsBinding extends ViewDataBinding  {

    public final TextView titleText;
    public final ImageView iconView;
    public final TextView dateText;
    public final TextView valueText;
    public final TextView priceText;
    public final TextView unitText;
    public final TextView rateText;
    public final TextView totalText;
    public final TextView noteText;
    public final TextView footerText;
    public final TextView startText;
    public final TextView endText;
    public final TextView periodText;
    public final TextView summaryText;

    public ForecastDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView iconView
        , TextView dateText
        , View root
        , TextView valueText
        , LinearLayout root1
        , TextView priceText
        , TextView unitText
        , TextView rateText
        , TextView totalText
        , TextView noteText
        , LinearLayout root2
        , TextView footerText
        , TextView startText
        , TextView endText
        , LinearLayout root3
        , TextView periodText
        , TextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.dateText = dateText;
        this.valueText = valueText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.rateText = rateText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.startText = startText;
        this.endText = endText;
        this.periodText = periodText;
        this.summaryText = summaryText;
    }

    public static final int DEFAULT_INDEX = 0;

    public static ForecastDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.dialog_gas_info_i_overlay using DataBindingUtil's
        // default component and returns its binding. With attachToRoot false, the root supplies
        // only layout parameters and the inflated view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gas_info_i_overlay, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
