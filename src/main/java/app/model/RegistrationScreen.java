/*
 * Declares a registration screen host. It can show or open registration steps and the intro, and
 * shows progress and retry. It shows info, warning and error messages as plain strings or as API
 * errors with a title, and it receives API events.
 */
package app.model;

import android.os.Bundle;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.data.events.ApiEvent;

public abstract interface RegistrationScreen
{
  public abstract void hideProgress();
  
  public abstract void navigateBackFromScreen();
  
  /**
   * Unlike showScreenStep, this also carries an Android Bundle of arguments for the step being
   * opened.
   */
  public abstract void openScreenStep(BaseRegistrationContract$CustomerRegistrationStep step, Bundle arguments);
  
  public abstract void showErrorMessage(String message);
  
  public abstract void showInfoMessage(String message);
  
  public abstract void showIntroScreen();
  
  public abstract void showRetry();
  
  public abstract void showScreenApiError(ApiResponse response, String title, String message);
  
  public abstract void showProgress();
  
  public abstract void showScreenStep(BaseRegistrationContract$CustomerRegistrationStep step);
  
  public abstract void showWarning(String message);
  
  public abstract void handleApiEvent(ApiEvent<?, ?> event);
}
