/*
 * Holds typed references to the views of a contract detail layout: two buttons and seven text
 * views for name, number, status, tariff, price, period and address. The constructor stores only
 * these. The superclass receives the binding component, the root and the local field count. The
 * ContractDetailItem being shown is kept in mDetails, and subclasses implement setDetails.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contractinfo.ContractDetailItem;

public abstract class ContractDetailsBinding extends ViewDataBinding {
    
    public final Button button1;
    
    public final TextView labelAddress;
    
    public final TextView labelPeriod;
    
    public final TextView labelPrice;
    
    public final TextView labelTariff;
    
    public final TextView name;
    
    public final TextView number;
    
    public final Button secondaryButton;
    
    public final TextView status;
    
    /**
     * Public and not final, so other code can read or replace the current item directly.
     */
    public ContractDetailItem mDetails;
    
    public ContractDetailsBinding(Object bindingComponent, View root, int localFieldCount, Button button1, View divider1, View divider2, TextView nameCaption, TextView name, TextView numberCaption, TextView number, TextView status, TextView tariffCaption, TextView labelTariff, TextView labelPrice, TextView periodCaption, TextView labelPeriod, TextView labelAddress, Button secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.button1 = button1;
        this.name = name;
        this.number = number;
        this.status = status;
        this.labelTariff = labelTariff;
        this.labelPrice = labelPrice;
        this.labelPeriod = labelPeriod;
        this.labelAddress = labelAddress;
        this.secondaryButton = secondaryButton;
    }
    
    public abstract void setDetails(ContractDetailItem details);
}
