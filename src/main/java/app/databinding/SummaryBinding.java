/*
 * Abstract binding for a summary view that keeps only the title text and the action button as
 * fields. The constructor also takes amount, amount type, month and layout views but holds no
 * reference to them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
  public final TextView titleView;

  public final Button actionButton;

  public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        TextView amount, TextView amountType, TextView month, TextView titleView,
                        LinearLayout summaryView, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
  }
}
