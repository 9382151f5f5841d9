/*
 * Binds a presenter's save-failure handling into a (Throwable) -> Any? function. Invoking it tells
 * the view the save failed, then passes the throwable and the context to the presenter's error
 * handler.
 */
package de.zalnolor.incontrol.application.adjustinstallment

import adjustinstallment.AdjustInstallmentPresenter
import kotlin.jvm.internal.FunctionReferenceImpl

class FailureHandlerFunction(
    contract: AdjustInstallmentPresenter
) : FunctionReferenceImpl(
    /* arity = */1,
    /* receiver = */contract,
    /* owner = */AdjustInstallmentPresenter::class.java,
    /* name = */"onSaveInstallmentFailed",
    /* Signature = */"onSaveInstallmentFailed(Ljava/lang/Throwable;)V",
    0
),
    (Throwable) -> Any? {

    override fun invoke(receiver: Throwable) {
        // this.receiver is the bound presenter, while the bare receiver parameter is the
        // Throwable.
        with(this.receiver as AdjustInstallmentPresenter) {
            view.onSaveError()
            errorHandler.handle(receiver, context)
        }
    }
}
