package app.entry.action

/**
 * Starts the entry flow after the mEK account was deleted. Stateless, so one shared object serves
 * every use.
 */
internal object MekAccountDeletedAction : EntryFlowAction()
