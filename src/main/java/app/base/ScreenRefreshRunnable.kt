/*
 * RxJava Action that asks the presenter's view to display the update dialog when run.
 */
package app.base

import io.reactivex.functions.Action

class ScreenRefreshRunnable(private val presenter: MainReceiver) : Action {
    override fun run() {
        presenter.view.showUpdateDialog()
    }
}
