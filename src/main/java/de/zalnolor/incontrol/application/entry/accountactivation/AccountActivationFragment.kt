/*
 * Runs the account activation screen on top of the generic view-model fragment. It turns screen
 * actions from its view model into either an error dialog or a navigation action handed to a
 * parent handler. The parent handler is looked up among the parent view models once the view
 * exists. Pause and resume flip the view model's resumed flag and re-evaluate the session
 * observation, so the session is only observed while the screen is in the foreground.
 */
package de.zalnolor.incontrol.application.entry.accountactivation

import app.factory.ActionHandler
import app.factory.RefreshEntryScreen
import app.factory.ScreenAction
import app.factory.ShowMekErrorDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import app.navigation4.DialogLauncher

class AccountActivationFragment :
    ViewModelFragment<Parcelable, ViewDataBinding, ScreenAction, AccountActivationFragmentViewModel>(
        AccountActivationFragmentViewModel::class.java,
        R.layout.fragment_entry_account_activation,
    ) {
    /**
     * Assigned in onViewCreated; handling a RefreshEntryScreen before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parent: ActionHandler
    /**
     * Never assigned here, so it must be set from outside before a ShowMekErrorDialog arrives.
     */
    lateinit var kwhappDialogActions: DialogLauncher

    override fun showItems(event: ScreenAction) {
        when (val triggeredEvent = event as ScreenAction) {
            is ShowMekErrorDialog -> kwhappDialogActions.showErrorDialog(
                this,
                triggeredEvent.requestCode,
            )

            is RefreshEntryScreen -> parent.handle(triggeredEvent.action)
        }
    }

    override fun onPause() {
        super.onPause()
        (viewModel as AccountActivationFragmentViewModel).run {
            resumed = false
            refreshSessionObservation()
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModel as AccountActivationFragmentViewModel).run {
            resumed = true
            refreshSessionObservation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes the first parent view model that implements ActionHandler; first() throws
        // NoSuchElementException when none does.
        parent = parentViewModels().filter { it is ActionHandler }.first() as ActionHandler
    }
}
