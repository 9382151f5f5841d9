/*
 * A no-argument callback that opens feedback through the mapper's help supporter on each call.
 */
package de.zalnolor.incontrol.usecases

import app.account.HelpPromptMapper

class ProvideMainLoginHelpOpenLoginHelp(private val mapper: HelpPromptMapper) : Function0<Unit> {

    override fun invoke() {
        mapper.appHelpSupporter.showFeedback()
    }
}
