/*
 * Abstract binding that keeps two views of a layout, a LinearLayout container and a RelativeLayout
 * content area, which a subclass supplies once the layout is mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Passes the first three arguments to ViewDataBinding unchanged before storing the two views.
     */
    public ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, RelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
    }
}
