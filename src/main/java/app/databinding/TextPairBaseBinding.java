/*
 * Abstract binding base for a meter reading record layout. It exposes a title, a subtitle and a
 * card ConstraintLayout. The static inflate method builds the binding for
 * meter_reading_counter_record with the library's default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class TextPairBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID =  0;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout cardLayout;

    /**
     * Views arrive in title, subtitle, card order. The two TextViews share a type, so a swap would
     * still compile.
     */
    public TextPairBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ConstraintLayout cardLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardLayout = cardLayout;
    }

    /**
     * Inflates meter_reading_counter_record and returns the library's binding for it, typed by
     * inference. If attachToRoot is true, the view is added to root.
     */
    public static TextPairBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.meter_reading_counter_record, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
