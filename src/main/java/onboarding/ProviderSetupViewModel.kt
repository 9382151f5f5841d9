/*
 * Handles the result of one activity request code by logging out. On RESULT_OK it posts a progress
 * event, runs authRepository.logout on the IO scheduler and observes on the computation scheduler.
 * Completion hands off to ProviderSetupRunnable, which posts EmptyEvent and then CancelEvent,
 * while an error posts only EmptyEvent. The subscription goes into the disposables inherited from
 * BaseScreenViewModel.
 */
package onboarding

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcelable
import auth.AuthRepository
import app.base.EmptyEvent
import app.base.ShowProgressDialogEvent
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.addDisposable

class ProviderSetupViewModel( private val schedulerProvider: SchedulerProvider, private val authRepository: AuthRepository) : BaseScreenViewModel<Parcelable, OnboardingEvent>(schedulerProvider) {

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val isHandled = when (requestCode) {
            20011 -> {
                // Other result codes start nothing but still return true, because the request code
                // alone decides handling.
                if (resultCode == RESULT_OK) {
                    postCommonUiEvent(ShowProgressDialogEvent())
                    // log out in the background, then let ProviderSetupRunnable update the screen
                    disposables.addDisposable(authRepository.logout()
                            .subscribeOn(schedulerProvider.ioScheduler)
                            .observeOn(schedulerProvider.computationScheduler)
                            .subscribe(ProviderSetupRunnable(this), {
                                // logout failed (for example without network): the progress dialog closes and the app keeps running
                                postCommonUiEvent(EmptyEvent)
                            }))
                }
                true
            }
            else -> false
        }
        // Any other request code returns false, reporting the result as not handled here.
        return isHandled
    }

    override fun initialize(args: Parcelable) {
        val confirmationArguments = args as Confirmation
    }
}
