package presentation

import installment.ContractView

/**
 * Holds the screen's view; InstallmentCheckResultFragment drives its tile through it.
 */
class ContractPresenter(val view: ContractView)
