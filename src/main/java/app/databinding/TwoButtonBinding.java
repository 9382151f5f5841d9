/*
 * Abstract binding for a layout with two AppCompatButtons. It stores both buttons from the
 * constructor and offers a static inflate that builds the binding from the registration error
 * dialog layout through ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class TwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    /**
     * Public constant set to View.VISIBLE that callers can read as a default visibility.
     */
    public static final int defaultVisibility = View.VISIBLE;

    public TwoButtonBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton) {
        super(bindingComponent, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * The result type comes from the layout that is inflated. If that layout's binding is not a
     * TwoButtonBinding, the assignment fails with a ClassCastException.
     */
    public static TwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mek_registration_error, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
