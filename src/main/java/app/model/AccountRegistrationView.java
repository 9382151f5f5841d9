/*
 * Declares the contract for an account registration form: state queries for email, form, input,
 * password and terms, per-field enable and error toggles keyed by a field name, progress and
 * dialog display, navigation back, and handling of register API events. Extending the data-binding
 * Observable lets bound layouts receive property change callbacks.
 */
package app.model;

import androidx.databinding.Observable;

import de.zalnolor.incontrol.data.events.ApiEventRegister;

public abstract interface AccountRegistrationView
  extends Observable
{
  public abstract void clearFields();
  
  public abstract void hideKeyboard();
  
  public abstract boolean isEmailAvailable();
  
  public abstract boolean isFormValid();
  
  public abstract boolean isInputEnabled();
  
  public abstract boolean isPasswordVisible();
  
  public abstract boolean isTermsAccepted();
  
  public abstract void navigateBack();
  
  public abstract void onStart();
  
  public abstract void setFieldEnabled(String field, boolean enabled);
  
  public abstract void setTermsChecked(boolean checked);
  
  public abstract void showDialog();
  
  public abstract void showFieldError(String field, boolean visible);
  
  public abstract void showProgress();
  
  public abstract String getInput();
  
  public abstract void onRegisterEvent(ApiEventRegister event);
}
