/*
 * Event that carries a state message type and an optional message text.
 */
package app.base

import de.zalnolor.incontrol.common.StateMessageType

data class StateMessageEvent(
    val type: StateMessageType,
    val message: String?
) : Event()
