/*
 * Serializable event that carries an old and a current contract count. Both counts are set once in
 * the constructor and can only be read through the getters afterwards. Neither count is checked,
 * so the current count may be lower than the old one, and either may be zero.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class EventContractsAdded implements Serializable {
  /**
   * Fixed serialization version; changing it stops earlier serialized instances from being read
   * back.
   */
  private static final long serialVersionUID = 6970493482334540719L;

  private int oldContractCount;

  private int currentContractCount;

  public EventContractsAdded(final int oldContractCount, final int currentContractCount) {
    this.oldContractCount = oldContractCount;
    this.currentContractCount = currentContractCount;
  }

  /**
   * getter for currentContractCount.
   */
  public int getCurrentContractCount() {
    return currentContractCount;
  }

  /**
   * getter for oldContractCount.
   */
  public int getOldContractCount() {
    return oldContractCount;
  }
}
