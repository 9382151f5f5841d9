package app.factory

import app.entry.action.EntryFlowAction

/**
 * The entry flow action the refreshed entry screen continues with.
 */
internal data class RefreshEntryScreen(val action: EntryFlowAction) : ScreenAction()
