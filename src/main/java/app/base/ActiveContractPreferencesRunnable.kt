/*
 * RxJava Action that shows the update dialog, then clears two per-contract preference flags if an
 * active contract number exists.
 */
package app.base

import io.reactivex.functions.Action

class ActiveContractPreferencesRunnable(
    private val presenter: MainReceiver
) : Action {
    override fun run() {
        presenter.view.showUpdateDialog()

        val activeContractNumber = presenter.dataRepository.activeContractNumber

        if (activeContractNumber != null) {
            // Each flag is read before it is written, so a flag that already holds its target
            // value is left alone.
            if (!presenter.preferencesRepository.isContractSeen(activeContractNumber).blockingGet()) {
                presenter.preferencesRepository.setContractSeen(activeContractNumber, true).blockingAwait()
            }

            // The blocking calls finish each read or write before the next step runs.
            val hasActivationPref = presenter.preferencesRepository
                .wasWelcomePending(activeContractNumber).blockingGet()
            if (hasActivationPref) {
                presenter.preferencesRepository.setWelcomePending(activeContractNumber, false).blockingAwait()
            }
        }
    }
}
