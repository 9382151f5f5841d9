/*
 * Abstract binding holding a LinearLayout container, a title TextView and a LinkTextView, which a
 * subclass provides after mapping its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.LinkTextView;

public abstract class LinkTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinkTextView linkText;

    /**
     * Hands the first three arguments to ViewDataBinding and keeps the three views in final
     * fields.
     */
    public LinkTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView titleText, LinkTextView linkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.linkText = linkText;
    }
}
