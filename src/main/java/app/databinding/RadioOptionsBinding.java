/*
 * Abstract holder for a card with a radio group, title, subtitle, value and caption texts, and two
 * buttons. It also carries a ContractListView presenter that subclasses set through setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ContractListView;

public abstract class RadioOptionsBinding extends ViewDataBinding {

    public final RadioGroup radioGroup;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    public final TextView captionView;

    public final CardView cardView;

    public final Button primaryButton;

    public final Button secondaryButton;

    /**
     * The constructor does not set this field, so it stays null until setPresenter or another
     * assignment runs.
     */
    public ContractListView presenter;

    public RadioOptionsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RadioGroup radioGroup, TextView titleView,
            TextView subtitleView, TextView lastUpdateValueView, LinearLayout meterInfo,
            TextView valueView, TextView captionView, CardView cardView, Button primaryButton,
            Button secondaryButton
    ) {
        // Of the views passed in, the constructor stores eight in the final fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Abstract here, so each concrete subclass decides how the presenter is stored and applied to
     * the views.
     */
    public abstract void setPresenter(ContractListView presenter);
}
