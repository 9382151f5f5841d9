/*
 * UiEvent for a state message; type and message default to null, and autoHide defaults to false.
 */
package ui.event

import de.zalnolor.incontrol.common.StateMessageType

data class ShowStateMessage(
  val type: StateMessageType? = null,
  val message: String? = null,
  val autoHide: Boolean = false
) : UiEvent()
