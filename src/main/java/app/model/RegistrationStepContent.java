/*
 * Declares the content side of a registration step. It shows or opens a step, with arguments in a
 * Bundle, receives API events, shows progress, dismisses dialogs, refreshes and takes a step
 * index.
 */
package app.model;

import android.os.Bundle;

import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.data.events.ApiEvent;

public abstract interface RegistrationStepContent
{
  public abstract void onApiEvent(ApiEvent<?, ?> event);
  
  public abstract void showStep(BaseRegistrationContract$CustomerRegistrationStep step);
  
  public abstract void openStep(BaseRegistrationContract$CustomerRegistrationStep step, Bundle arguments);
  
  public abstract void showProgress();
  
  public abstract void dismissDialog();
  
  public abstract void refresh();
  
  public abstract void setStepIndex(int index);
}
