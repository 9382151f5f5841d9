/*
 * Holds a TrackingService and a PaintFactory in two final fields that only the constructor sets;
 * the drawer fragment passes it to the menu presenter.
 */
package de.zalnolor.incontrol.application.menu;

import app.cysario.TrackingService;

import paint.PaintFactory;

public class MenuContractEntry {
  public final TrackingService contract;
  public final PaintFactory customer;

  public MenuContractEntry(TrackingService contract, PaintFactory customer) {
    this.contract = contract;
    this.customer = customer;
  }
}
