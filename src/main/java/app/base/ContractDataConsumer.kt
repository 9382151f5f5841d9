/*
 * RxJava Consumer that forwards each installment check input to the presenter's view, which shows
 * the installment check.
 */
package app.base

import app.installment2.InstallmentCheckInput
import io.reactivex.functions.Consumer

class ContractDataConsumer(private val presenter: MainReceiver) :
    Consumer<InstallmentCheckInput> {
    override fun accept(contractData: InstallmentCheckInput) =
        presenter.view.showInstallmentCheck(contractData)
}
