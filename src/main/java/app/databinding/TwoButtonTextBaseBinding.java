/*
 * Holds a dialog's positive and negative buttons and its title and message views for a concrete
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonTextBaseBinding extends ViewDataBinding {

    public final Button negativeButton;
    public final Button positiveButton;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * Arguments map by position: positive button, negative button, title, message.
     */
    public TwoButtonTextBaseBinding(Object obj, View view, int i, Button button, Button button2, TextView textView, TextView textView2) {
        super(obj, view, i);

        this.positiveButton = button;
        this.negativeButton = button2;
        this.titleView = textView;
        this.messageView = textView2;

    }

}
