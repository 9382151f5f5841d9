package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an action button and a LinkableTextView. Both fields are final and declared non-null.
 */
public abstract class LinkTextBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final de.zalnolor.incontrol.common.LinkableTextView linkText;
    public final static int DEFAULT_FLAGS = 0;

    public LinkTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , de.zalnolor.incontrol.common.LinkableTextView linkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.linkText = linkText;
    }
}
