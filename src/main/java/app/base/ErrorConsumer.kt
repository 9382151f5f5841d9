/*
 * RxJava error Consumer that ignores the throwable and shows the welcome screen.
 */
package app.base

import io.reactivex.functions.Consumer

class ErrorConsumer(private val presenter: MainReceiver) :
    Consumer<Throwable> {
    override fun accept(exception: Throwable) =
        presenter.view.showWelcome()
}
