package onboarding

import app.base.EmptyEvent
import app.functions.a_2

class ProviderSetupRunnable(private val viewModel: ProviderSetupViewModel) : a_2 {
    /**
     * Posts EmptyEvent first, then CancelEvent; the order is kept.
     */
    override fun run() {
        viewModel.postCommonUiEvent(EmptyEvent)
        viewModel.postScreenUiEvent(CancelEvent)
    }
}
