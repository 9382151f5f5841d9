/*
 * Holds typed references to one button and two radio buttons of a toggle layout. The constructor
 * stores them once, after the ViewDataBinding base records the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleButtonsBinding extends ViewDataBinding  {

    public final Button firstButton;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    public ToggleButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , RadioButton firstRadio
        , RadioButton secondRadio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

}
