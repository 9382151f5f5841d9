package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the delivery card: the delivery value, the installment row and the plus product
 * block.
 */
public abstract class DeliveryCardBindingBase extends ViewDataBinding {
    public final TextView deliveryValue;
    public final TextView installmentLabel;
    public final TextView installmentValue;
    public final TextView plusDescription;
    public final ImageView plusIcon;
    public final TextView plusLabel;
    public final GridLayout plusWrapper;

    public DeliveryCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView deliveryValue, TextView installmentLabel, TextView installmentValue,
            TextView plusDescription, ImageView plusIcon, TextView plusLabel, GridLayout plusWrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliveryValue = deliveryValue;
        this.installmentLabel = installmentLabel;
        this.installmentValue = installmentValue;
        this.plusDescription = plusDescription;
        this.plusIcon = plusIcon;
        this.plusLabel = plusLabel;
        this.plusWrapper = plusWrapper;
    }
}
