/*
 * Builds five onboarding pages, tracks some page views by watching currentPage, and runs
 * registration through authRepository on an Rx chain. While it runs, a progress event is posted,
 * and afterwards a close or error event follows. initialize must run before pages is read. It
 * attaches a lifecycle-free observer that onCleared detaches. Dialog results for request codes
 * 20008 and 20010 can start registration again.
 */
package de.zalnolor.incontrol.application.onboarding

import android.content.Intent
import androidx.lifecycle.Observer
import auth.AuthRepository
import app.base.EmptyEvent
import app.base.ShowProgressDialogEvent
import app.logging.Logger
import app.onboarding.CloseAction
import app.onboarding.OnboardingArguments
import app.onboarding.ScreenAction
import app.onboarding.ShowMekAccountDeletedDialog as ShowAccountDeletedDialogAction
import app.onboarding.ShowMekErrorDialog as ShowErrorDialogAction
import app.onboarding.pages.OnboardingPageFiveItem
import app.onboarding.pages.OnboardingPageFourItem
import app.onboarding.pages.OnboardingPageOneItem
import app.onboarding.pages.OnboardingPageThreeItem
import app.onboarding.pages.OnboardingPageTwoItem
import app.resources.StringProvider
import app.cysario.TrackingService
import app.ui.NonNullLiveData
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.addDisposable
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import java.util.concurrent.CancellationException
import ui.adapter.ItemViewModel

class OnboardingFragmentViewModel(
	schedulerProvider: SchedulerProvider,
	@JvmField val tracker: TrackingService,
	@JvmField val authRepository: AuthRepository,
	private val stringResolver: StringProvider
) : BaseScreenViewModel<OnboardingArguments, ScreenAction>(schedulerProvider) {

	/**
	 * Set in initialize to five fixed pages, indexed 0 to 4 like currentPage.
	 */
	lateinit var pages: List<ItemViewModel>

	/**
	 * Index into pages, and every change passes through pageObserver to tracking.
	 */
	@JvmField val currentPage = NonNullLiveData<Int>(0)

	/**
	 * Kept in a field so onCleared can remove this exact instance.
	 */
	private val pageObserver = Observer<Int> { page -> onPageSelected(page) }

	override fun initialize(arguments: OnboardingArguments) {
		pages = listOf(
			OnboardingPageOneItem(),
			OnboardingPageTwoItem(),
			OnboardingPageThreeItem(),
			OnboardingPageFourItem(),
			OnboardingPageFiveItem()
		)
		// observeForever ignores lifecycles, so without the removal in onCleared the observer
		// would stay attached.
		currentPage.observeForever(pageObserver)
		when (arguments.action) {
			OnboardingFragmentAction.DEFAULT -> Unit
			OnboardingFragmentAction.START_REGISTRATION -> startMekRegistration()
			OnboardingFragmentAction.SHOW_MEK_ACCOUNT_DELETED_DIALOG -> postScreenUiEvent(ShowAccountDeletedDialogAction(20010))
		}
	}

	/**
	 * A known request code is consumed (true) even when its result code does not match. For
	 * example, 20008 with 10302 restarts registration, while 20008 with any other code only
	 * returns true. Unknown codes return false.
	 */
	override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
		// Both dialogs can ask to start the registration again
		return when (requestCode) {
			20008 -> {
				if (resultCode == 10302) {
					startMekRegistration()
				}
				true
			}
			20010 -> {
				if (resultCode == 10205) {
					startMekRegistration()
				}
				true
			}
			else -> false
		}
	}

	fun startMekRegistration() {
		tracker.track(KwhappFirebaseEvent.InitialOnboarding_register_tap)
		// doFinally posts EmptyEvent once the chain ends in success, error or disposal. The chain
		// runs on the io scheduler, and its callbacks run on the computation scheduler.
		postCommonUiEvent(ShowProgressDialogEvent())
		disposables.addDisposable(
			authRepository.registerMek()
				.subscribeOn(uiThread.ioScheduler)
				.observeOn(uiThread.computationScheduler)
				.doFinally { postCommonUiEvent(EmptyEvent) }
				.subscribe(::handleMekRegistrationSucceeded, ::handleRegistrationError)
		)
	}

	override fun onCleared() {
		super.onCleared()
		currentPage.removeObserver(pageObserver)
	}

	/**
	 * Pages 2 and 3 have no tracking event.
	 */
	private fun onPageSelected(page: Int) {
		when (page) {
			0 -> tracker.track(KwhappFirebaseEvent.InitialOnboarding_part1_shown)
			1 -> tracker.track(KwhappFirebaseEvent.InitialOnboarding_part2_shown)
			4 -> tracker.track(KwhappFirebaseEvent.InitialOnboarding_part5_shown)
		}
	}

	private fun handleMekRegistrationSucceeded() {
		postScreenUiEvent(CloseAction)
	}

	private fun handleRegistrationError(error: Throwable) {
		// A cancellation is only logged. Any other error shows the dialog with code 20008, whose
		// result can retry registration.
		if (error is CancellationException) {
			Logger.debug(error, "Registration cancelled")
		} else {
			Logger.error(error, "Registration failed")
			postScreenUiEvent(ShowErrorDialogAction(20008))
		}
	}
}
