package app.wizard

/**
 * The presenter of the non-customer profile wizard, as its activity holds it. The activity reaches
 * the presenter's work through its class (SyncFinishedReceiver), so it has no members of its own.
 */
interface WizardPresenter
