package app.entry.action

/**
 * Starts the entry flow with the registration. Stateless, so one shared object serves every use.
 */
internal object StartRegistrationAction : EntryFlowAction()
