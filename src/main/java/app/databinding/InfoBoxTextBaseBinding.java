/*
 * Abstract base for a text info box binding; it holds the action button, the container layout and
 * the text view as final fields, set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBoxTextBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final LinearLayout container;
    public final TextView infoBoxText;

    /**
     * Arguments arrive in the order button, layout, text.
     */
    public InfoBoxTextBaseBinding(Object obj, View view, int localFieldCount, Button button, LinearLayout linearLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.actionButton = button;
        this.container = linearLayout;
        this.infoBoxText = textView;
    }
}
