package app.account

import de.HelpSupport

class HelpPromptMapper(val appHelpSupporter: HelpSupport) {

    /**
     * Either hidden, or shown with two callbacks that may each be null.
     */
    sealed class HelpPromptState {
        object HelpPromptHidden : HelpPromptState()
        data class ShowHelpConversationPrompt(
            val onSelectOpenConversation: (() -> Unit)?,
            val onSelectOpenMainLoginHelp: (() -> Unit)?
        ) : HelpPromptState()
    }
}
