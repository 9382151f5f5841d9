/*
 * Base binding that keeps an optional container view, stored only by the FrameLayout constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public Object container;

    public ContainerBinding(Object obj, View root, int localFieldCount, FrameLayout frameLayout) {
        super(obj, root, localFieldCount);
        this.container = frameLayout;
    }

    // The variant does not change how the binding is set up.
    public ContainerBinding(Object obj, View root, int localFieldCount, int variant) {
        // container is left null here, so code that reads it must handle null.
        super(obj, root, localFieldCount);
    }
}
