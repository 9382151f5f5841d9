package app.account

import de.HelpSupport
import de.zalnolor.incontrol.usecases.ProvideMainLoginHelpOpenConversation
import de.zalnolor.incontrol.usecases.ProvideMainLoginHelpOpenLoginHelp

class HelpPromptMapper(val appHelpSupporter: HelpSupport) {

    /**
     * With an open help conversation, the prompt that lets the user go back to it or open the
     * help; without one, the help opens at once and no prompt is shown.
     */
    operator fun invoke(): HelpPromptState {
        if (appHelpSupporter.hasOpenConversation()) {
            return HelpPromptState.ShowHelpConversationPrompt(
                ProvideMainLoginHelpOpenConversation(this),
                ProvideMainLoginHelpOpenLoginHelp(this)
            )
        }
        appHelpSupporter.showFeedback()
        return HelpPromptState.HelpPromptHidden
    }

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
