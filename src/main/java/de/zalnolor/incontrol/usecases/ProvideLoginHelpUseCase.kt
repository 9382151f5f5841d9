/*
 * Decides how login help is offered: with an open help conversation it returns a prompt whose two
 * callbacks let the caller choose, otherwise it opens help at once.
 */
package de.zalnolor.incontrol.usecases

import de.HelpSupport

class ProvideLoginHelpUseCase(private val appHelpSupporter: HelpSupport) {

    operator fun invoke(): LoginHelpResult {
        return if (appHelpSupporter.hasOpenConversation()) {
            LoginHelpResult.ShowHelpConversationPrompt(
                onSelectOpenConversation = { appHelpSupporter.showTaggedFaq() },
                onSelectOpenLoginHelp = { appHelpSupporter.showHelp() }
            )
        } else {
            // Help is shown as a side effect before returning, so the caller has nothing left to
            // display.
            appHelpSupporter.showHelp()
            LoginHelpResult.NoHelpPrompt
        }
    }

    sealed class LoginHelpResult {
        data class ShowHelpConversationPrompt(
            @JvmField val onSelectOpenConversation: () -> Unit,
            @JvmField val onSelectOpenLoginHelp: () -> Unit,
        ) : LoginHelpResult()

        object NoHelpPrompt : LoginHelpResult()
    }
}
