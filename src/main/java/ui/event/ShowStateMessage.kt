package ui.event

/**
 * Everything is optional; the default has no type or message and does not auto-hide.
 */
data class ShowStateMessage(
  val type: StateMessageType? = null,
  val message: StateMessageText? = null,
  val autoHide: Boolean = false
) : UiEvent()
