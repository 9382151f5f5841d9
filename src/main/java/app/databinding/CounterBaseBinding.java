package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the counter: the value with a button to decrease and one to increase it.
 */
public abstract class CounterBaseBinding extends ViewDataBinding {
    public final ImageView decreaseButton;
    public final ImageView increaseButton;
    public final TextView value;

    public CounterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView decreaseButton, ImageView increaseButton, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.value = value;
    }
}
