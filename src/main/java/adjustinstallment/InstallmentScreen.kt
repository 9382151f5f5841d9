package adjustinstallment

import errors.ActivationBuilder

/**
 * The installment adjustment screen as its presenter sees it.
 */
interface InstallmentScreen {
    fun displayError(error: ActivationBuilder)

    /** Told when saving the new installment failed, before the error is shown. */
    fun onSaveError()
}
