/*
 * Abstract binding for a two-option radio choice with a message field, a reason field, option
 * labels, a state message and a submit button. It only keeps view references and has no variables
 * or bindings of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.common.StateMessageView;

public abstract class RadioChoiceBinding extends ViewDataBinding {

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public RadioChoiceBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText messageField, RadioButton optionOne, Button submitButton, RadioButton optionTwo, TextView labelOne, StateMessageView stateMessage, TextInputEditText reasonField, TextView labelTwo) {
		// localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed
		// fields from it.
		super(bindingComponent, root, localFieldCount);

		this.messageField = messageField;
		this.optionOne = optionOne;
		this.submitButton = submitButton;
		this.optionTwo = optionTwo;
		this.labelOne = labelOne;
		this.stateMessage = stateMessage;
		this.reasonField = reasonField;
	}

	public final TextInputEditText messageField;
	public final RadioButton optionOne;
	public final Button submitButton;
	public final RadioButton optionTwo;
	public final TextView labelOne;
	public final StateMessageView stateMessage;
	public final TextInputEditText reasonField;

}
