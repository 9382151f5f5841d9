/*
 * Abstract binding for a tile layout. It keeps six of the views passed to its constructor as
 * public final fields and offers a static inflate for the carousel check-result layout. Subclasses
 * such as ScrollTileBinding find the views, pass them in, and supply the dirty-flag and rebind
 * logic, so this class only stores references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class BaseTileBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final ImageView primaryIcon;

    public final ImageView infoIcon;

    public final TextView titleView;

    public final TextView subtitleView;

    public BaseTileBinding(
        final Object localFieldCount,
        final View view,
        final int bindingComponent,
        final ConstraintLayout topLayout,
        final ConstraintLayout bottomLayout,
        final ImageView primaryIcon,
        final ImageView infoIcon,
        final LinearLayout llBottomContainer,
        final TextView scrollHint,
        final TextView titleView,
        final TextView subtitleView
    ) {
        // The first three arguments go unchanged to ViewDataBinding, and the remaining parameters
        // are views the subclass has already resolved.
        super(localFieldCount, view, bindingComponent);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.primaryIcon = primaryIcon;
        this.infoIcon = infoIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static BaseTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so its result comes back typed as BaseTileBinding. Passing
        // the default component uses whatever DataBindingComponent DataBindingUtil has set
        // globally, if any.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_carousel_page_check_result, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
