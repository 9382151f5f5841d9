/*
 * Abstract binding for a collapsed teaser. It only holds the title, icon and message views and
 * declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TeaserCollapsedBinding extends ViewDataBinding {

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public TeaserCollapsedBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView, TextView messageView) {
		super(bindingComponent, root, localFieldCount);

		this.titleView = titleView;
		this.iconView = iconView;
		this.messageView = messageView;
	}

	public final TextView titleView;
	public final ImageView iconView;
	public final TextView messageView;

	// ********************************************************************
	// Declaration / Definition
	// ********************************************************************

	public static final int DEFAULT_INDEX = 0;
}
