/*
 * Abstract binding for a layout that wraps its content with an included toolbar, exposed as a
 * contained ToolbarBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarWrapperBinding extends ViewDataBinding {


	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public ToolbarWrapperBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout content, ToolbarBinding toolbar) {
		super(bindingComponent, root, localFieldCount);

		this.toolbar = toolbar;
	}

	public final ToolbarBinding toolbar;
}
