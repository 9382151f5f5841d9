/*
 * Abstract view binding for the welcome screen layout that keeps references to its title text and
 * action button. The static inflate method inflates that layout with no parent and without
 * attaching it, using the default binding component, and returns the binding created for it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ActivityWelcomeScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    public static final int defaultVisibility = View.VISIBLE;

    /**
     * Only the title text and the action button become fields; the icon argument is not stored.
     */
    public ActivityWelcomeScreenBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
                                 ImageView icon, TextView titleText, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public static ActivityWelcomeScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, no parent layout parameters are applied, and
        // the caller must add the returned root view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome_screen, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
