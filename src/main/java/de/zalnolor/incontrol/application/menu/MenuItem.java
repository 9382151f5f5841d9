/*
 * Serializable menu entry that gives a title resource, an id and a target class.
 */
package de.zalnolor.incontrol.application.menu;

import java.io.Serializable;

public interface MenuItem extends Serializable {
  int getTitleResId();

  int getId();

  Class getTargetClass();
}
