/*
 * Declares a view that receives API events, with a separate error path, plus progress display and
 * forward navigation.
 */
package app.model;

import de.zalnolor.incontrol.data.events.ApiEvent;

public abstract interface ApiEventView
{
  public abstract void handleApiError(ApiEvent<?, ?> event);
  
  public abstract void hideProgress();
  
  public abstract void navigateNext();
  
  public abstract void showProgress();
  
  public abstract void handleApiEvent(ApiEvent<?, ?> event);
}
