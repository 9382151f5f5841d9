/*
 * Shows a lock screen in one of two modes chosen by the boolean intent extra
 * screen_type.unsupported_contract: an unsupported-contract notice whose primary button opens a
 * URL, or a data-loading failure whose primary button retries. In both modes the secondary button
 * logs out. The loadingFailed flag set in onCreate makes each onResume fetch account data for the
 * support helper, and subscriptions are collected in disposables until onDestroy clears them.
 */
package de.zalnolor.incontrol.application.login

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ScrollFormBinding
import de.HelpSupport
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.common.BaseActivity
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.addDisposable
import de.zalnolor.incontrol.usecases.LogoutUserUseCase
import app.disposal.DisposableGroup
import io.reactivex.internal.functions.Functions
import app.links.UrlGenerator
import app.ui.ClickListenerBase
import app.login.actions.LockScreenRetryListener
import app.login.actions.LockScreenUrlClickListener
import app.repository.AccountService
import app.account.TrackingSettingsResolver

class GenericLockScreenActivity : BaseActivity() {

	companion object {}

	lateinit var helpshiftSupport: HelpSupport

	lateinit var accountsRepository: AccountService

	lateinit var schedulerProvider: SchedulerProvider

	lateinit var logoutUserUseCase: LogoutUserUseCase

	lateinit var urlGenerator: UrlGenerator

	lateinit var getKwhappTrackingSettingsUseCase: TrackingSettingsResolver

	/**
	 * Set only in the loading-failure branch of onCreate and never reset, so every later resume
	 * repeats the account fetch.
	 */
	private var loadingFailed = false
	private val disposables = DisposableGroup()

	override fun finish() {
		super.finish()
		// Set after super.finish so this exit animation pair applies to the closing.
		overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Called before super.onCreate so the enter animation applies to this opening.
		overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)
		super.onCreate(savedInstanceState)

		val binding: ScrollFormBinding =
			DataBindingUtil.setContentView<ViewDataBinding>(
				this,
				R.layout.activity_generic_lock_screen
			) as ScrollFormBinding

		if (this.intent.getBooleanExtra("screen_type.unsupported_contract", false)) {
			var unsupportedContractHeader =
				intent.getStringExtra("unsupported_contract.header")
			// A missing or empty header falls back to the string resource, whereas a missing
			// message leaves the subtitle empty.
			if (unsupportedContractHeader.isNullOrEmpty()) {
				unsupportedContractHeader = getString(R.string.unsupported_contract_header_fallback)
			}

			val unsupportedContractMessage =
				intent.getStringExtra("unsupported_contract.message")

			binding.headerIcon.setImageResource(R.drawable.pictogram_logo)
			binding.titleText.text = unsupportedContractHeader
			binding.subtitleText.text = unsupportedContractMessage
			binding.primaryButton.setText(R.string.button_label_navigate_to_customer_portal)
			binding.primaryButton.setOnClickListener(LockScreenUrlClickListener(this))
		} else {
			val message = this.intent.getStringExtra("message")
			loadingFailed = true
			binding.headerIcon.setImageResource(R.drawable.pictogram_attention)
			binding.titleText.text = getString(R.string.data_loading_failed_header)
			// Unlike the header above, only a null message falls back; an empty one is shown
			// empty.
			binding.subtitleText.text = message ?: getString(R.string.data_loading_failed_message)
			binding.primaryButton.setText(R.string.data_loading_failed_primary_action)
			binding.primaryButton.setOnClickListener(LockScreenRetryListener(this))
		}
		binding.secondaryButton.setOnClickListener(object : ClickListenerBase() {
			override fun handleClick(v: View) {
				// The subscription is added to disposables so onDestroy can end it; success calls
				// appActions.openStart, failure shows a toast, and an error signal goes to
				// RxJava's missing-error handler instead of the toast.
				disposables.addDisposable(logoutUserUseCase.logout().subscribe(
					{ result ->
						when (result) {
							is LogoutUserUseCase.LogoutUseCaseResult.LogoutSuccess -> {
								appActions.openStart(
									this@GenericLockScreenActivity
								)
							}
							is LogoutUserUseCase.LogoutUseCaseResult.LogoutFailure -> {
								Toast.makeText(
									this@GenericLockScreenActivity,
									R.string.unknown_error_message,
									Toast.LENGTH_LONG
								).show()
							}
						}
					}, Functions.ON_ERROR_MISSING))
			}
		})
		getKwhappTrackingSettingsUseCase.resolve().let {
			// Only on a fresh creation, not on recreation with saved state, so the dialog is not
			// reopened after a configuration change; any other consent state does nothing.
			if (savedInstanceState == null && it is TrackingSettingsResolver.TrackingConsentState.ConsentLayerRequired) {
				appDialogActions.openLogout(this)
			}
		}
	}

	override fun onDestroy() {
		// Clears the group holding the logout and account-data subscriptions before
		// super.onDestroy.
		disposables.clear()
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()

		if (loadingFailed) {
			helpshiftSupport.addBreadcrumb("API: Helpshift-Id abrufen")
			disposables.add(
				accountsRepository.getAccountData()
					.subscribeOn(schedulerProvider.computationScheduler)
					.subscribe { accountData, throwable ->
						accountData?.accountData?.takeIf { throwable == null }?.let {
							helpshiftSupport.login(it, false)
						}
					}
			)
		}
	}
}
