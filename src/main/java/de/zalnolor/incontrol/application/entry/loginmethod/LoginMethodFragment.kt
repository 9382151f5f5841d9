/*
 * Renders the login method screen's UI events. Each event is forwarded to a parent ScreenActions,
 * opens a dialog through the injected DialogLauncher or a DialogBuilder, or asks the entry
 * activity's view model to show the login. The parent reference is resolved in onViewCreated, so
 * showItems depends on events arriving only after the view exists.
 */
package de.zalnolor.incontrol.application.entry.loginmethod

import android.os.Bundle
import android.view.View
import android.os.Parcelable
import app.databinding.LoginMethodBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.findInstanceInParentViewModels
import de.zalnolor.incontrol.helpers.DialogBuilder
import javax.inject.Inject
import ui.event.CancelEvent
import ui.event.ConfirmEvent
import ui.event.DismissEvent
import ui.event.FirstActionListener
import ui.event.ReloadEvent
import ui.event.ScreenActions
import ui.event.SecondActionListener
import ui.event.ShowHelpPrompt
import ui.event.ShowMekErrorDialog
import ui.event.OldCredentialsLoginEvent
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
import ui.event.ShowStateMessage
import ui.event.UiEvent
import app.navigation4.DialogLauncher

class LoginMethodFragment : ViewModelFragment<Parcelable?, LoginMethodBinding, UiEvent, LoginMethodFragmentViewModel>(
    LoginMethodFragmentViewModel::class.java,
    R.layout.fragment_entry_login_method
) {
    @Inject
    lateinit var kwhappDialogActions: DialogLauncher

    /**
     * Assigned in onViewCreated; an event that reaches showItems before then and touches parent
     * throws UninitializedPropertyAccessException.
     */
    lateinit var parent: ScreenActions

    override fun showItems(uiEvent: UiEvent) {
        when (uiEvent) {
            is ShowStateMessage -> {
                // Passes no type or message, unlike the activity's handling of its own state
                // message action, which forwards the action's fields.
                binding.stateMessage.show(null, null, false)
            }
            is ConfirmEvent -> {
                parent.onDismiss()
            }
            is ReloadEvent -> {
                parent.onRetry()
            }
            is DismissEvent -> {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the event arrives.
                val activity = requireActivity()
                val intent = kwhappDialogActions.activityIntent(activity)
                    .putExtra("dialog_type", 30)
                kwhappDialogActions.startActivityDialog(activity, 0, intent)
            }
            is CancelEvent -> {
                parent.onConfirm()
            }
            is OldCredentialsLoginEvent -> findInstanceInParentViewModels<EntryMainActivityViewModel>().showLogin()
            is ShowMekErrorDialog -> kwhappDialogActions.showErrorDialog(this, uiEvent.requestCode)
            is ShowHelpPrompt -> {
                val context = requireActivity()
                // Both buttons wrap the same ShowHelpPrompt event, so only the listener class
                // tells which choice was made.
                DialogBuilder(context)
                    .setTitle(R.string.has_helpshift_message_title)
                    .setMessage(R.string.has_helpshift_message_body)
                    .setPositiveButton(
                        R.string.open_conversation,
                        FirstActionListener(uiEvent)
                    )
                    .setNegativeButton(
                        R.string.open_faq,
                        SecondActionListener(uiEvent)
                    )
                    .create()
                    .show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The generic type is inferred as ScreenActions from the field it is assigned to.
        parent = findInstanceInParentViewModels()
    }
}
