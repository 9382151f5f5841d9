/*
 * When run, posts EmptyEvent to the entry view model, exactly as ClearEntryStateOnError does.
 */
package app.entry.action

import app.base.EmptyEvent
import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel

class ClearEntryStateOnSuccess(
    private val viewModel: EntryMainActivityViewModel
) : ThrowingRunnable {
    override fun run() {
        viewModel.postCommonUiEvent(EmptyEvent)
    }
}
