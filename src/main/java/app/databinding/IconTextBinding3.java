/*
 * Holds a leading icon, a title text and a trailing icon, taken from the stepper layout and fixed
 * at construction. Subclasses pass the three views in, and inflate builds one through the default
 * DataBindingComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class IconTextBinding3 extends ViewDataBinding {

    public static final int defaultVisibility = 0;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView trailingIcon;

    /**
     * The parameter order is leading icon, trailing icon, then title, which differs from the field
     * order.
     */
    public IconTextBinding3(Object object, View view, int localFieldCount, ImageView imageButton, ImageView imageButton2, TextView textView) {
        super(object, view, localFieldCount);
        leadingIcon = imageButton;
        trailingIcon = imageButton2;
        titleText = textView;
    }

    /**
     * inflateInternal's generic result is cast to this type, so this fails unless the stepper
     * layout yields a subclass of IconTextBinding3.
     */
    public static IconTextBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.stepper, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
