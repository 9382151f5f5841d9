/*
 * View action pairing a StateMessageType with text; autoHide defaults to true when omitted.
 */
package app.entry.action

import de.zalnolor.incontrol.common.StateMessageType

internal data class ShowStateMessage(
    val type: StateMessageType,
    val message: String,
    val autoHide: Boolean = true
) : EntryViewAction()
