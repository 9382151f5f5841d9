/*
 * Runnable that posts EmptyEvent as the entry view model's common UI event, run from doFinally.
 */
package app.entry.action

import app.base.EmptyEvent
import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel

class ClearEntryStateOnError(
    private val viewModel: EntryMainActivityViewModel
) : ThrowingRunnable {
    override fun run() {
        viewModel.postCommonUiEvent(EmptyEvent)
    }
}
