package adjustinstallment

/**
 * The installment adjustment screen's presenter under the name its save failure handler
 * (FailureHandlerFunction) gives it: the screen has one presenter, InstallmentPresenter.
 */
typealias AdjustInstallmentPresenter = InstallmentPresenter
