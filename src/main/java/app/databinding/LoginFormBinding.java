/*
 * Abstract binding for the login form. It holds the username and password input layouts with their
 * edit fields, the remember checkbox and a state message view, along with a public view model
 * field that a concrete binding fills.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel;
import de.zalnolor.incontrol.common.StateMessageView;

/**
 * Layout for login form
 */
public abstract class LoginFormBinding extends ViewDataBinding {

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public LoginFragmentViewModel viewModel;

	/**
	 * The parameters are stored under other names: username becomes usernameLayout, userInput
	 * becomes usernameField, stateView becomes loginMessage, password becomes passwordLayout and
	 * passwordInput becomes passwordField.
	 */
	public LoginFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputLayout username, TextInputEditText userInput, CheckBox rememberCheckBox, StateMessageView stateView, TextInputLayout password, TextInputEditText passwordInput) {
		super(bindingComponent, root, localFieldCount);

		this.usernameLayout = username;
		this.usernameField = userInput;
		this.rememberCheckBox = rememberCheckBox;
		this.loginMessage = stateView;
		this.passwordLayout = password;
		this.passwordField = passwordInput;
	}

	public final TextInputLayout usernameLayout;
	public final TextInputEditText usernameField;
	public final CheckBox rememberCheckBox;
	public final StateMessageView loginMessage;
	public final TextInputLayout passwordLayout;
	public final TextInputEditText passwordField;
}
