/*
 * Hosts the login form and turns each LoginEvent from LoginFragmentViewModel into a UI action.
 * Those actions are showing a message, shaking and focusing an empty field, hiding the keyboard
 * while loading, or opening a document, password reset, a help dialog or a kwhapp dialog. Login
 * success, navigation and API errors are not handled here but passed to a LoginListener picked
 * from the parent view models in onViewCreated. Both lateinit fields must be set before any event
 * that uses them arrives.
 */
package de.zalnolor.incontrol.application.entry.login

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.accountmanagement.ForgotPasswordActivity
import de.zalnolor.incontrol.application.settings.HtmlAssetActivity
import de.zalnolor.incontrol.helpers.DialogBuilder
import app.banner.hideKeyboard
import app.banner.requestFocusAndOpenKeyboard
import kwhapp.KwhappDialogScreen
import app.login.ApiErrorState
import app.login.EmptyEmailState
import app.login.EmptyPasswordState
import app.databinding.LoginFormBinding
import app.login.LoggedInEvent
import app.login.LoginEvent
import app.login.LoginListener
import app.login.LoginLoadingState
import app.login.NavigateToContractEvent
import app.login.NavigateToHomeEvent
import login.OpenConversationListener
import app.login.OpenDocumentEvent
import login.OpenFaqListener
import app.login.OpenForgotPasswordEvent
import app.login.OpenHelpshiftEvent
import app.login.OpenKwhappDialogEvent
import app.login.StateMessage

class LoginFragment :
    ViewModelFragment<Parcelable, LoginFormBinding, LoginEvent, LoginFragmentViewModel>(
        LoginFragmentViewModel::class.java,
        R.layout.fragment_entry_login
    ) {

    lateinit var parent: LoginListener
    /**
     * Lazy because requireActivity() throws until the fragment is attached; the single loaded
     * Animation is shared by the username and password layouts.
     */
    private val shakeAnimation by lazy { AnimationUtils.loadAnimation(requireActivity(), R.anim.shake) }

    /**
     * Never assigned in this class, so whoever creates the fragment must set it before an
     * OpenKwhappDialogEvent is handled, or that branch throws.
     */
    lateinit var kwhappDialogActions: KwhappDialogScreen

    /** The login form's binding, valid while the view exists. */
    private val currentBinding: LoginFormBinding get() = binding

    override fun showItems(event: LoginEvent) = when (event) {
        is StateMessage -> {
            val message = currentBinding.loginMessage
            message.show(event.type, event.message, event.autoHide)
        }
        is OpenKwhappDialogEvent -> {
            kwhappDialogActions.openDialog(this, 0)
        }
        is EmptyEmailState -> {
            currentBinding.usernameLayout.startAnimation(shakeAnimation)
            // Focus moves to the empty field with the keyboard open so the user can type at once;
            // the password branch does the same for its own field.
            currentBinding.usernameField.requestFocusAndOpenKeyboard()
        }
        is EmptyPasswordState -> {
            currentBinding.passwordLayout.startAnimation(shakeAnimation)
            currentBinding.passwordField.requestFocusAndOpenKeyboard()
        }
        is LoginLoadingState -> {
            // Both fields are passed because either one may hold focus when loading starts.
            hideKeyboard(currentBinding.usernameField)
            hideKeyboard(currentBinding.passwordField)
        }
        is OpenDocumentEvent -> {
            HtmlAssetActivity.launch(requireActivity(), event.title, event.path)
        }
        is OpenForgotPasswordEvent -> {
            val requestCode = event.requestCode
            val username = event.username
            val intent = ForgotPasswordActivity.newInstance(requireActivity(), username)
            // Started from the fragment, so the result returns to this fragment's onActivityResult
            // under event.requestCode; the username lets the reset screen start prefilled.
            startActivityForResult(intent, requestCode)
        }
        is LoggedInEvent -> {
            // This branch and the next three leave the form untouched and hand control to the
            // parent listener.
            parent.onLoggedIn()
        }
        is NavigateToContractEvent -> {
            parent.onNavigateToContract(event.initialRoute)
        }
        is NavigateToHomeEvent -> {
            parent.onNavigateToHome()
        }
        is ApiErrorState -> {
            parent.onApiError(event.error)
        }
        is OpenHelpshiftEvent -> {
            // Builds a two-button dialog whose positive and negative listeners both receive the
            // event, so each choice can use its data.
            val dialogBuilder = DialogBuilder(requireActivity())
            dialogBuilder.setTitle(R.string.has_helpshift_message_title)
            dialogBuilder.setMessage(R.string.has_helpshift_message_body)
            dialogBuilder.setPositiveButton(R.string.open_conversation, OpenConversationListener(event))
            dialogBuilder.setNegativeButton(R.string.open_faq, OpenFaqListener(event))
            dialogBuilder.create().show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws NoSuchElementException if no parent view model implements LoginListener; with
        // several, the first is taken.
        parent = parentViewModels()
            .filterIsInstance<LoginListener>()
            .first()
    }

}
