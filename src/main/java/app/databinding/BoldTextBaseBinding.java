/*
 * Exposes the views of a dialog with three buttons, an icon, a title, bold-capable headline and
 * body texts and a footer. It can inflate that dialog layout into a concrete binding through the
 * data binding library.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class BoldTextBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final BoldableTextView bodyText;
    public final BoldableTextView headlineText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView footerText;
    public final TextView titleText;

    /**
     * Argument order differs from field order: the primary, secondary and tertiary buttons come
     * first, then icon, root layout, title, headline, body and footer. Subclasses must pass them
     * exactly so, because each argument is stored by position.
     */
    public BoldTextBaseBinding(Object obj, View view, int i, Button button, Button button2, Button button3, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, BoldableTextView boldableTextView, BoldableTextView boldableTextView1, TextView textView2) {
        super(obj, view, i);

        this.primaryButton = button;
        this.secondaryButton = button2;
        this.tertiaryButton = button3;
        this.iconView = imageView;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.headlineText = boldableTextView;
        this.bodyText = boldableTextView1;
        this.footerText = textView2;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with the dialog_multiple_button_info layout and
     * the default DataBindingComponent. attachToRoot decides whether the inflated view is added to
     * root.
     */
    public static BoldTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_multiple_button_info, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
