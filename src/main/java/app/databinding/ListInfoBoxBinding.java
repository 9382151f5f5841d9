/*
 * Abstract binding holding a layout's two buttons and a ListInfoBox, plus a static inflate for the
 * demo-mode dialog layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.ListInfoBox;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ListInfoBoxBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ListInfoBox listInfoBox;

    public ListInfoBoxBinding(Object localFieldCount, View view, int bindingComponent, Button primaryButton, Button secondaryButton, ListInfoBox listInfoBox) {
        super(localFieldCount, view, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.listInfoBox = listInfoBox;
    }

    public static ListInfoBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is added to root. The default component is whatever DataBindingUtil has set globally, if
        // any.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_demo_mode, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
