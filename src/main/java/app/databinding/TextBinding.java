package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the single TextView of a text layout.
 */
public abstract class TextBinding extends ViewDataBinding {

    public final TextView textView;
    /**
     * Always 0: the static block is its only assignment.
     */
    public static final int layoutId;
    static  {
        layoutId = 0;
    }

    public TextBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
