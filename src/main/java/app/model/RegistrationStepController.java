/*
 * Declares the controller for registration step content, mirroring the content's show and open
 * step calls, progress, dialog dismissal, refresh and API event delivery.
 */
package app.model;

import android.os.Bundle;

import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.data.events.ApiEvent;

public abstract interface RegistrationStepController
{
  public abstract void onApiEvent(ApiEvent<?, ?> event);
  
  public abstract void openStepContent(BaseRegistrationContract$CustomerRegistrationStep step, Bundle arguments);
  
  public abstract void refresh();
  
  public abstract void showStepContent(BaseRegistrationContract$CustomerRegistrationStep step);
  
  public abstract void showStepProgress();
  
  public abstract void dismissStepDialog();
}
