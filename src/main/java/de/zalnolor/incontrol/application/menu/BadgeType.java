/*
 * Lists four badge states, from DISABLED to ERROR, for contract icons.
 */
package de.zalnolor.incontrol.application.menu;

public enum BadgeType {

	DISABLED,
	WARNING,
	NOTIFICATION,
	ERROR;
}
