/*
 * RxJava Action that asks the presenter's view to show the update dialog whenever it runs.
 */
package app.base

import io.reactivex.functions.Action

class ContentRefreshRunnable(private val presenter: MainReceiver) : Action {
    override fun run() {
        presenter.view.showUpdateDialog()
    }
}
