/*
 * Abstract binding for entering a Malo id. It holds three icon edit fields for the id's parts, a
 * label, the next button and a public view model field that a concrete binding fills.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.dalmezo.maloidinput.MaloIdInputFragmentViewModel;
import de.zalnolor.incontrol.common_ui.views.IconEditText;

/**
 * Layout for entering a Malo id.
 */
public abstract class MaloIdInputBinding extends ViewDataBinding {
	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public MaloIdInputFragmentViewModel viewModel;

	/**
	 * The numbered inputs map by position: input01 becomes the customer number field, input02 the
	 * number field, input03 the serial number field, and maloLabel becomes maloIdInputTextView.
	 */
	public MaloIdInputBinding(Object bindingComponent, View root, int localFieldCount, Button nextButton, IconEditText input01, IconEditText input02, IconEditText input03, TextView maloLabel) {
		super(bindingComponent, root, localFieldCount);

		this.nextButton = nextButton;
		this.maloIdInputCustomerNumberEditText = input01;
		this.maloIdNumberEditText = input02;
		this.maloIdSerialNumberEditText = input03;
		this.maloIdInputTextView = maloLabel;
	}
	public final Button nextButton;
	public final IconEditText maloIdInputCustomerNumberEditText;
	public final IconEditText maloIdNumberEditText;
	public final IconEditText maloIdSerialNumberEditText;
	public final TextView maloIdInputTextView;

}
