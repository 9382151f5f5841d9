/*
 * Serializable event that carries one unchecked message count, set in the constructor and exposed
 * only through its getter.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class EventGotAppHelpSupportMessageCount implements Serializable {
  private static final long serialVersionUID = 7618861863082917497L;

  private int messageCount;

  public EventGotAppHelpSupportMessageCount(final int messageCount) {
    this.messageCount = messageCount;
  }

  /**
   * getter for messageCount.
   */
  public int getMessageCount() {
    return messageCount;
  }
}
