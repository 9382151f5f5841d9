/*
 * Lists three meter-reading states, named in lower case.
 */
package de.zalnolor.incontrol.common_ui.views.view_state;

public enum MeterReadingState {
	offline, plausible, implausible
}
