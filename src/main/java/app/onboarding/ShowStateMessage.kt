/*
 * Screen action whose fields are all optional: no type, no message and autoHide false by default.
 */
package app.onboarding

import de.zalnolor.incontrol.common.StateMessageType

data class ShowStateMessage(val type: StateMessageType? = null, val message: String? = null, val autoHide: Boolean = false) : ScreenAction()
