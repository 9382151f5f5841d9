package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the title, value, unit, date, icon and footer views inside gridLayout. It declares no
 * variables and no setters.
 */
public abstract class LabelGridBinding extends ViewDataBinding {
    
    public final TextView dateView;
    
    public final ImageView iconView;
    
    public final TextView footerView;
    
    public final GridLayout gridLayout;
    
    public final TextView titleView;
    
    public final TextView unitView;
    
    public final TextView valueView;
    
    /**
     * Views are assigned by parameter name. Five arguments are TextViews, so a wrong order
     * compiles but swaps their content.
     */
    public LabelGridBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView valueView, TextView unitView, TextView dateView, ImageView iconView, TextView footerView, GridLayout gridLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.footerView = footerView;
        this.gridLayout = gridLayout;
    }
}
