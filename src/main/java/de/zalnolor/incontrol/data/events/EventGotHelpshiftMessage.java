/*
 * Marker event with no fields, so its type alone is the signal.
 */
package de.zalnolor.incontrol.data.events;

import androidx.annotation.Keep;

@Keep
public class EventGotHelpshiftMessage {
}
