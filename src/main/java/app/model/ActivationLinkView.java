/*
 * Declares the callbacks for sending an activation link: the result event, a reset and the target
 * email.
 */
package app.model;

import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;

public abstract interface ActivationLinkView
{
  public abstract void onEvent(ApiEventSendActivationLink event);
  
  public abstract void resetActivationState();
  
  public abstract void setActivationEmail(String email);
}
