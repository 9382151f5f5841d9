package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two buttons of its layout, first and second in constructor order; both are marked
 * NonNull.
 */
public abstract class TwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    public static final int defaultVisibility = View.VISIBLE;

    public TwoButtonBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton) {
        super(bindingComponent, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
