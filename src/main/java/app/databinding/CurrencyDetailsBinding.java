/*
 * Gives typed access to the views of a balance layout: header, description, caption and date
 * texts, four icons and four CurrencyTextView amounts. The constructor takes each view from its
 * caller and stores it in a final field, so the references stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.CurrencyTextView;

public abstract class CurrencyDetailsBinding extends ViewDataBinding  {

    public final TextView headerText;
    public final TextView descriptionText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView captionText;
    public final CurrencyTextView balanceAmount;
    public final ImageView statusIcon;
    public final ImageView infoIcon;
    public final TextView dateText;
    public final CurrencyTextView previousAmount;
    public final CurrencyTextView currentAmount;
    public final CurrencyTextView totalAmount;

    public CurrencyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View root
        , TextView titleText
        , TextView headerText
        , TextView descriptionText
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView captionText
        , CurrencyTextView balanceAmount
        , ImageView statusIcon
        , ImageView infoIcon
        , TextView dateText
        , CurrencyTextView previousAmount
        , CurrencyTextView currentAmount
        , CurrencyTextView totalAmount
    ) {
        // The ViewDataBinding base constructor must run first. It records the root view and how
        // many observable local fields the subclass tracks before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.captionText = captionText;
        this.balanceAmount = balanceAmount;
        this.statusIcon = statusIcon;
        this.infoIcon = infoIcon;
        this.dateText = dateText;
        this.previousAmount = previousAmount;
        this.currentAmount = currentAmount;
        this.totalAmount = totalAmount;
    }

    public static final int DEFAULT_INDEX = 0;
}
