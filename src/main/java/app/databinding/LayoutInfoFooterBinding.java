/*
 * Holds the container, title text and icon of an info footer layout, each set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutInfoFooterBinding extends ViewDataBinding  {

    public final LinearLayout container;
    public final TextView titleText;
    public final ImageView iconView;

    public LayoutInfoFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView titleText
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    public static final int DEFAULT_INDEX = 0;
}
