package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.meterreadings.list.HeaderItem;
import de.zalnolor.incontrol.common.LinkableTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

/**
 * Holds the views of a message row: an icon, a title and a LinkableTextView inside container.
 * Subclasses must implement setModel, which takes a HeaderItem; mModel starts null.
 */
public abstract class LinkableMessageBinding extends ViewDataBinding {
    
    public final ConstraintLayout container;
    public static final int MAX_LINES = 0;
    
    public final ImageView iconView;
    
    public final LinkableTextView messageView;
    
    public final TextView titleView;
    
    public HeaderItem mModel;
    
    /**
     * Parameter order is not field order: messageView comes before iconView here. Callers must
     * follow the parameter list.
     */
    public LinkableMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, LinkableTextView messageView, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
    }
    
    public abstract void setModel(HeaderItem model);

    public static LinkableMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.meter_reading_header_row, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
