/*
 * Holds typed references to a layout's views: an AddMeterReadingButton, two text views, two
 * buttons and two linear layouts. The abstract class only stores what a concrete subclass passes
 * in after mapping the layout, and it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButton;

public abstract class AddMeterReadingBinding extends ViewDataBinding {
    @NonNull
    public final AddMeterReadingButton meterReadingButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final LinearLayout bottomContainer;

    /**
     * Forwards the binding component, root view and local field count to ViewDataBinding, then
     * stores the view arguments in final fields, so the referenced views cannot change after
     * construction.
     */
    public AddMeterReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AddMeterReadingButton meterReadingButton, TextView titleText, Button firstButton,
            TextView descriptionText, Button secondButton, ScrollView contentContainer,
            LinearLayout topContainer, LinearLayout bottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.meterReadingButton = meterReadingButton;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.descriptionText = descriptionText;
        this.secondButton = secondButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    public static final int NO_VALUE = 0;
}
