/*
 * Handles a contract and state pair in a fixed order: it always shows news first, checks API
 * health when either value is present, and checks installment suspension only for a contract. It
 * then always tells the data repository that the welcome state was handled.
 */
package app.base

import app.contracts2.Contract
import io.reactivex.functions.Consumer
import de.zalnolor.repository_contract.user_data.DalmeZoState

class WelcomeStateHandler(private val presenter: MainReceiver) : Consumer<Pair<Contract?, DalmeZoState?>> {
    override fun accept(t: Pair<Contract?, DalmeZoState?>) {
        val (contract, dalmeZo) = t
        presenter.view.showNews()
        if (contract != null || dalmeZo != null) {
            presenter.view.checkApiHealth()
        }
        if (contract != null) {
            presenter.checkInstallmentSuspension(contract)
        }
        presenter.dataRepository.onWelcomeStateHandled()
    }
}
