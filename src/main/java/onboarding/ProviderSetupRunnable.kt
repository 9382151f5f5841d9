/*
 * On logout completion, posts EmptyEvent to the common stream, then CancelEvent to the screen.
 */
package onboarding

import app.base.EmptyEvent
import app.functions.ThrowingRunnable

class ProviderSetupRunnable(private val viewModel: ProviderSetupViewModel) : ThrowingRunnable {
    override fun run() {
        viewModel.postCommonUiEvent(EmptyEvent)
        viewModel.postScreenUiEvent(CancelEvent)
    }
}
