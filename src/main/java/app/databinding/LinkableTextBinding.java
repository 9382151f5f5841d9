/*
 * Abstract holder for a layout whose only referenced view is a LinkableTextView. The constructor
 * stores that view for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;

public abstract class LinkableTextBinding extends ViewDataBinding {

    public static final int layoutId;
    public final LinkableTextView linkableTextView;

    static  {
        // Fixed at 0 by the static initializer.
        layoutId = 0;
    }

    public LinkableTextBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinkableTextView linkableTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkableTextView = linkableTextView;
    }
}
