/*
 * Declares the display side of a registration flow: showing a registration step or the welcome
 * screen, progress, navigation back, refresh, plain errors and messages, and handling of register
 * events.
 */
package app.model;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.data.events.ApiEventRegister;

public abstract interface RegistrationFlowView
{
  public abstract void showStep(BaseRegistrationContract$CustomerRegistrationStep step);
  
  public abstract void handleRegisterEvent(ApiEventRegister event);
  
  public abstract void showWelcome();
  
  public abstract void showProgress();
  
  public abstract void hideProgress();
  
  public abstract void navigateBack();
  
  public abstract void refresh();
  
  public abstract void showError();
  
  public abstract void showMessage(String message);
  
  /**
   * The API response is passed alongside an explicit title and message rather than in their place.
   */
  public abstract void showApiError(ApiResponse response, String title, String message);
}
