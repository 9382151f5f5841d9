/*
 * Base binding that exposes a title text, a button and two linkable texts of the
 * fragment_tracking_consent_preview layout, plus a static inflate helper that builds it from that
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class LinkableTextContentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinkableTextView firstLinkText;
    public final Button primaryButton;
    public final LinkableTextView secondLinkText;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Subclasses must pass the button first, then the title text, then the two linkable texts in
     * first-then-second order.
     */
    public LinkableTextContentBinding(Object obj, View root, int localFieldCount, Button button, TextView textView, LinkableTextView linkableTextView, LinkableTextView linkableTextView2, ImageView iconView, TextView labelText) {
        super(obj, root, localFieldCount);
        this.primaryButton = button;
        this.titleText = textView;
        this.firstLinkText = linkableTextView;
        this.secondLinkText = linkableTextView2;
    }

    public static LinkableTextContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, the view is inflated
        // against root for layout params but not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracking_consent_preview, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
