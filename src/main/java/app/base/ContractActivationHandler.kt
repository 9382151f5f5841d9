/*
 * Consumes a contract paired with its possibly null billing period and drives the presenter's
 * follow-up UI and data steps. It may close the drawer, then acts on at most one activation state
 * per call. It then handles remotely added meter readings and may delete a reminder. The
 * preference reads and writes block, so each finishes before the next check.
 */
package app.base

import app.contracts2.Contract
import app.util.DateTimeUtils
import de.zalnolor.repository_contract.user_data.BillingPeriod
import io.reactivex.functions.Consumer
import kotlin.Pair

class ContractActivationHandler(private val presenter: MainReceiver) :
    Consumer<Pair<Contract, BillingPeriod?>> {
    override fun accept(newContractData: Pair<Contract, BillingPeriod?>) {
        val (contract, billingPeriod) = newContractData
        // The drawer closes only for a non-Yello contract whose billing period ended before now. A
        // null period skips this step. For example, a dateTo of yesterday closes the drawer, while
        // a dateTo of tomorrow does not.
        if (!contract.isYelloContract && billingPeriod != null &&
            billingPeriod.dateTo.isBefore(DateTimeUtils.currentDateTime())
        ) {
            presenter.view.closeDrawer()
        }

        // The activation flag is consumed once: it is set back to false before the meter reading
        // sync, so the next emission takes the else branch.
        val activationPrefKey = presenter.preferencesRepository
            .getActivationFlag(contract.contractNumber).blockingGet()
        if (activationPrefKey) {
            presenter.preferencesRepository.setActivationFlag(contract.contractNumber, false).blockingAwait()
            presenter.syncMeterReadingData()
        } else {
            // The checks run in order: pending contract, then setup pending, then a requested
            // activation. Only the first match is handled.
            if (presenter.isPendingContract(contract)) {
                presenter.handleInstallmentState(contract)
            } else if (presenter.isContractSetupPending(contract)) {
                presenter.handleInvoicingState(contract)
            } else {
                val toBeActivated = presenter.preferencesRepository
                    .wasActivationRequested(contract.contractNumber).blockingGet()
                if (toBeActivated) {
                    val isYellocontract = contract.isYelloContract
                    presenter.handlePendingContractSelection(
                        contract.contractNumber,
                        isYellocontract
                    )
                }
            }
        }

        if (presenter.hasRemotelyAddedMeterReading()) {
            presenter.handleMeterReadingDate(contract)
        }
        val reminderRemover = presenter.reminderRemover
        // The reminder is deleted only while the feature toggle is inactive.
        if (!reminderRemover.featureToggle.isActive()) {
            reminderRemover.deleteReminder(contract.contractNumber)
        }
    }
}
