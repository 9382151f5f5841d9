/*
 * Carries out the onboarding view model's ScreenAction events. It shows the state message view,
 * opens an error or account-deleted dialog through the navigator, or tells the ActionListener
 * found in the parent view models to cancel or confirm. The listener is looked up in
 * onViewCreated, so events must not arrive earlier.
 */
package de.zalnolor.incontrol.application.onboarding

import android.os.Bundle
import android.view.View
import app.databinding.OnboardingBinding
import app.navigation3.FlowNavigator as DialogActions
import app.onboarding.ActionListener
import app.onboarding.BackAction
import app.onboarding.OnboardingArguments
import app.onboarding.CloseAction
import app.onboarding.ScreenAction
import app.onboarding.ShowMekAccountDeletedDialog as ShowAccountDeletedDialogAction
import app.onboarding.ShowMekErrorDialog as ShowErrorDialogAction
import app.onboarding.ShowStateMessage as ShowStateMessageAction
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.findInstanceInParentViewModels

class OnboardingFragment :
	ViewModelFragment<OnboardingArguments, OnboardingBinding, ScreenAction, OnboardingFragmentViewModel>(OnboardingFragmentViewModel::class.java, R.layout.fragment_onboarding) {

	lateinit var parent: ActionListener

	lateinit var dialogActions: DialogActions

	override fun showItems(event: ScreenAction) {
		// The request codes in the dialog events come from the view model (20008 and 20010), and
		// its handleActivityResult checks those same codes.
		when (event) {
			is ShowStateMessageAction -> (binding as OnboardingBinding).stateMessageView.show(null, null, false)
			is ShowErrorDialogAction -> dialogActions.showErrorDialog(this, event.requestCode)
			is ShowAccountDeletedDialogAction -> dialogActions.openTrigger(this, event.requestCode)
			is CloseAction -> parent.onCancel2()
			is BackAction -> parent.onConfirm2()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		parent = findInstanceInParentViewModels<ActionListener>()
	}
}
