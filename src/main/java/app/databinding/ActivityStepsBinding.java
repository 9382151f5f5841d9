/*
 * Abstract binding base whose constructor hands the framework arguments to ViewDataBinding and
 * keeps three of the views passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.StateMessageView;

/**
 * Holds a state message view, a content layout and the binding of an included toolbar layout.
 */
public abstract class ActivityStepsBinding extends ViewDataBinding  {

    public final StateMessageView messageView;
    public final LinearLayout contentLayout;
    /**
     * Held as a binding, so the toolbar's own views are reached through it.
     */
    public final ToolbarBinding includedLayout;

    /**
     * The FrameLayout argument is accepted but no field keeps it; the other three arguments follow
     * it in order.
     */
    public ActivityStepsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root
        , StateMessageView messageView
        , LinearLayout contentLayout
        , ToolbarBinding includedLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
    }

}
