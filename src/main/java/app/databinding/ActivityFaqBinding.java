/*
 * Abstract data-binding base that only stores the views a subclass passes in. The three framework
 * arguments go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding with a main LinearLayout, a RecyclerView and an included toolbar binding, each
 * stored once in the constructor.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
    /**
     * The RelativeLayout container is kept as a field alongside the inner views.
     */
    public final RelativeLayout container;
    public final LinearLayout main;
    public final RecyclerView recyclerView;
    /**
     * A binding object rather than a view, so the toolbar's views are reached through it.
     */
    public final ToolbarBinding includedBinding;

    public ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container,
            LinearLayout main,
            RecyclerView recyclerView,
            ToolbarBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.main = main;
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }
}
