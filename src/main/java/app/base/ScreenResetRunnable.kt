/*
 * RxJava Action that posts the shared EmptyEvent singleton as a common UI event on the given
 * screen view model.
 */
package app.base

import de.zalnolor.incontrol.application.BaseScreenViewModel
import io.reactivex.functions.Action

class ScreenResetRunnable(private val model: BaseScreenViewModel<*, *>) : Action {
    override fun run() {
        model.postCommonUiEvent(EmptyEvent)
    }
}
