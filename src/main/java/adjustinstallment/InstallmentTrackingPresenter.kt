package adjustinstallment

import app.cysario.TrackingService

/**
 * Gives the installment adjustment screen its tracker.
 */
class InstallmentTrackingPresenter(val tracker: TrackingService)
