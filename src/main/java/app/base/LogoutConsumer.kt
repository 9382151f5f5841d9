/*
 * RxJava Consumer that shows the welcome screen after logout, whatever the use case result
 * contains.
 */
package app.base

import de.zalnolor.incontrol.usecases.LogoutUserUseCase
import io.reactivex.functions.Consumer

class LogoutConsumer(private val presenter: MainReceiver) :
    Consumer<LogoutUserUseCase.LogoutUseCaseResult> {
    override fun accept(input: LogoutUserUseCase.LogoutUseCaseResult) =
        presenter.view.showWelcome()
}
