/*
 * Holds typed references to the four views of a row that shows an icon, a title, a subtitle and a
 * currency value, so callers reach them without looking views up. The constructor receives the
 * views already located and passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CurrencyRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final de.zalnolor.incontrol.common_ui.views.CurrencyTextView valueText;
    public final static int DEFAULT_STATE = 0;

    public CurrencyRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , de.zalnolor.incontrol.common_ui.views.CurrencyTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
