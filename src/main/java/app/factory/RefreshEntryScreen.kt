package app.factory

import app.entry.action.EntryFlowAction

/**
 * The action is nullable, so a refresh may carry no action.
 */
internal data class RefreshEntryScreen(val action: EntryFlowAction?) : ScreenAction()
