/*
 * Shows the friends greeting layout backed by ProviderSetupViewModel and maps its onboarding
 * events to actions. A start event launches SyviVoOnboardingActivity for a result. Cancel and
 * confirm are forwarded to a ConfirmationListener found among the parent view models. That
 * listener is assigned in onViewCreated, so those two events can only be handled after the view
 * exists.
 */
package de.zalnolor.incontrol.application.entry.friendsgreeting

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingActivity
import onboarding.CancelEvent
import onboarding.ConfirmEvent
import onboarding.ConfirmationListener
import onboarding.OnboardingEvent
import onboarding.ProviderSetupViewModel
import onboarding.StartOnboardingEvent

class FriendsGreetingFragment :
    ViewModelFragment<Parcelable, ViewDataBinding, OnboardingEvent, ProviderSetupViewModel>(
        ProviderSetupViewModel::class.java,
        R.layout.fragment_entry_friends_greeting
    ) {

    lateinit var parent: ConfirmationListener

    override fun showItems(event: OnboardingEvent) = when (event) {
        is StartOnboardingEvent -> {
            val requestCode = event.requestCode
            val intent = Intent(requireActivity(), SyviVoOnboardingActivity::class.java)
            intent.action = "onboarding_steps"
            // Calling startActivityForResult on the fragment, not the activity, routes the result
            // back to this fragment's onActivityResult with the event's requestCode.
            startActivityForResult(intent, requestCode)
        }
        is CancelEvent -> parent.onCancel()
        is ConfirmEvent -> parent.onConfirm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws NoSuchElementException when no parent view model implements ConfirmationListener;
        // if several do, the first one is used.
        parent = parentViewModels()
            .filterIsInstance<ConfirmationListener>()
            .first()
    }

}
