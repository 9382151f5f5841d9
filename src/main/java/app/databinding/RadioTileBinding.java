package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;

/**
 * Abstract binding holding the four views of a radio tile. Each view is a final field set once in
 * the constructor, so the references never change for the life of the binding.
 */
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
}
