/*
 * Declares how a view shows, hides and clears errors, covering network and generic cases and text
 * derived from an API event.
 */
package app.model;

import de.zalnolor.incontrol.data.events.ApiEvent;

public abstract interface ErrorMessageView
{
  public abstract void clearError();
  
  public abstract void hideError();
  
  public abstract String getErrorMessage(ApiEvent<?, ?> event);
  
  public abstract void showGenericError();
  
  public abstract void showNetworkError();
}
