/*
 * Abstract binding for a selectable tile: a radio button with a bold-capable title and an icon
 * inside a constraint layout container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class RadioTileBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX = 0;

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public RadioTileBinding(Object bindingComponent, View root, int localFieldCount, BoldableTextView boldTitle, ImageView icon, ConstraintLayout tileContainer, AppCompatRadioButton radioButton) {
		super(bindingComponent, root, localFieldCount);

		this.boldTitle = boldTitle;
		this.icon = icon;
		this.tileContainer = tileContainer;
		this.radioButton = radioButton;
	}

	public final BoldableTextView boldTitle;
	public final ImageView icon;
	public final ConstraintLayout tileContainer;
	public final AppCompatRadioButton radioButton;

    /**
     * Inflates meter_type_option_box with the default binding component. attachToRoot decides
     * whether the new view is added to root, and the returned binding exposes the tile's four
     * views.
     */
    public static RadioTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.meter_type_option_box, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
