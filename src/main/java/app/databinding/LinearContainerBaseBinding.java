/*
 * Abstract binding base that exposes one LinearLayout container, supplied by a generated subclass
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    public LinearContainerBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
