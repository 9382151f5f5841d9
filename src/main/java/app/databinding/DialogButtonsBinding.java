/*
 * Exposes a dialog layout's primary and secondary buttons and the binding of its included toolbar
 * as non-null final fields. The constructor receives the located views and the toolbar binding,
 * passes the binding component, root and local field count to ViewDataBinding, and then stores the
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final ToolbarBinding toolbar;
  
    public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dialogDescription
        , android.widget.TextView dialogWarning
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , app.databinding.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }
}
