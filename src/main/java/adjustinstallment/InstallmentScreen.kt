package adjustinstallment

import errors.ActivationBuilder

/**
 * The installment adjustment screen as its presenter sees it.
 */
interface InstallmentScreen {
    fun displayError(error: ActivationBuilder)
}
