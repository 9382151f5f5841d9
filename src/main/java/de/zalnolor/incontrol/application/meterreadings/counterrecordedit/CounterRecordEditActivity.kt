/*
 * Activity that shows a counter-value edit screen driven by CounterValueViewModel and turns each
 * screen action passed to showItems into an activity result or a keyboard request. On create it
 * sets the opening transition and, after a short delay, tells the view model the transition is
 * done. FinishWithResult returns the value with RESULT_OK, Dismiss returns RESULT_CANCELED, and
 * NavigateBack focuses the input field and asks for the soft keyboard.
 */
package de.zalnolor.incontrol.application.meterreadings.counterrecordedit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.counter.ui.ScreenAction as CounterRecordEditEvent
import app.counter.ui.CounterValueViewModel
import app.counter.ui.Dismiss
import app.counter.ui.FinishActivityWithResult as FinishWithResult
import app.counter.ui.NavigateBack
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelActivity
import app.databinding.CounterRecordBinding as ActivityCounterRecordEditBinding

class CounterRecordEditActivity : ViewModelActivity<android.os.Parcelable, ActivityCounterRecordEditBinding, CounterRecordEditEvent, CounterValueViewModel>(
    CounterValueViewModel::class.java, R.layout.activity_counter_record_edit) {

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The delay is the platform's medium animation time plus 100 ms, so if that time were 400
        // ms, the view model would be told after 500 ms.
        val animTime = resources.getInteger(android.R.integer.config_mediumAnimTime)
        // Sets the enter and exit animations for this activity's opening transition.
        overridePendingTransition( R.anim.slide_up, R.anim.zoom_exit );
        super.onCreate(savedInstanceState)
        // Posting on the content view runs the callback on the main thread once the delay passes;
        // the !! throws if the content view is absent.
        findViewById<View>(android.R.id.content)!!
            .postDelayed(viewModel::onInitialTransitionFinished, animTime + 100L)
    }

    override fun showItems(event: CounterRecordEditEvent) {
        when (event) {
            is FinishWithResult -> {
                // The value travels under the key "counterRecordValue", so any caller that reads
                // this result must use the same key.
                setResult(RESULT_OK, Intent().apply {
                    putExtra("counterRecordValue", event.counterRecordValue)
                })
                finish()
            }
            is Dismiss -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            is NavigateBack -> {
                (binding as ActivityCounterRecordEditBinding).counterRecord.run {
                    editText.requestFocus()
                    val inputManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(editText,InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
