/*
 * RxJava Action that makes the presenter's view show the update dialog on each run.
 */
package app.base

import io.reactivex.functions.Action

class ToolbarRefreshRunnable(private val presenter: app.base.MainReceiver) :
    Action {
    override fun run() {
        presenter.view.showUpdateDialog()
    }
}
