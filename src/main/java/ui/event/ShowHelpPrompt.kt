/*
 * UiEvent holding the two callbacks that FirstActionListener and SecondActionListener run.
 */
package ui.event

data class ShowHelpPrompt(
  val onSelectOpenConversation: () -> Unit,
  val onSelectOpenLoginHelp: () -> Unit
) : UiEvent()
