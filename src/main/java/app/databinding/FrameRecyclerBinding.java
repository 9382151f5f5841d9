/*
 * Abstract binding that holds a layout's FrameLayout and the RecyclerView inside it, both passed
 * in by a subclass constructor and stored as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final RecyclerView recyclerView;

    public FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frame, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.recyclerView = recyclerView;
    }
}
