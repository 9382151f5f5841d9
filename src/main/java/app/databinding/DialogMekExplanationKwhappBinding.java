/*
 * Abstract binding for the dialog_mek_explanation_kwhapp layout. The static inflate method
 * inflates that layout against the given parent and returns the binding built with the default
 * binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

/**
 * Holds an action button and a LinkableTextView. Both fields are final and declared non-null.
 */
public abstract class DialogMekExplanationKwhappBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final de.zalnolor.incontrol.common.LinkableTextView linkText;
    public final static int DEFAULT_FLAGS = 0;

    public DialogMekExplanationKwhappBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , de.zalnolor.incontrol.common.LinkableTextView linkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.linkText = linkText;
    }

    public static DialogMekExplanationKwhappBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters and the caller
        // adds the root view. When it is true, the root is added to the parent at once.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mek_explanation_kwhapp, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
