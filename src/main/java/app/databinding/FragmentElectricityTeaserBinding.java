/*
 * Abstract binding that keeps the layout's action button and passes the component, root and
 * observed local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single actionButton. It declares no variables and no setters.
 */
public abstract class FragmentElectricityTeaserBinding extends ViewDataBinding {
    
    public static final int MIN_WIDTH = 0;
    
    public final Button actionButton;
    
    /**
     * Subclasses supply the button already found in the layout; it is stored without a null check.
     */
    public FragmentElectricityTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
