/*
 * Abstract binding for the teaser dialog layout. It keeps a boldable text view, a title, an icon
 * and two buttons as final fields, and offers a static inflate for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.incontrol.common.LinkableTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class TextBoxBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final BoldableTextView boldText;

    public final TextView titleView;

    public final ImageView iconView;

    public final Button primaryButton;

    public final Button secondaryButton;

    public TextBoxBinding(
        final Object localFieldCount,
        final View view,
        final int bindingComponent,
        final BoldableTextView boldText,
        final TextView title,
        final ImageView icon,
        final LinkableTextView simpleText,
        final Button primaryButton,
        final Button secondaryButton
    ) {
        // The fields are assigned only after super returns, so they are still unset while
        // ViewDataBinding's own constructor runs.
        super(localFieldCount, view, bindingComponent);
        this.boldText = boldText;
        this.titleView = title;
        this.iconView = icon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public static TextBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic inflateInternal result is returned as TextBoxBinding. attachToRoot true adds
        // the inflated view to root, while false uses root only for layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_teaser, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
