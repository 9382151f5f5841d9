/*
 * Abstract holder for a layout with a single TextView. Its static inflate method inflates
 * R.layout.nps_scale_thumb with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class TextBinding extends ViewDataBinding {

    public final TextView textView;
    public static final int layoutId;
    static  {
        // Fixed at 0 by the static initializer.
        layoutId = 0;
    }

    public TextBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static TextBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.nps_scale_thumb, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
