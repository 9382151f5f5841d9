/*
 * Drives the login-via-MEK flow. loginViaMek shows a progress dialog and runs the repository login
 * on the io scheduler. On success it posts a confirm event; on failure it posts an error-dialog
 * event that carries request code 20006. When an activity result comes back with that same request
 * code, handleActivityResult can start the login again.
 */
package de.zalnolor.incontrol.application.entry.loginmethod

import app.cysario.TrackingService
import android.content.Intent
import android.os.Parcelable
import auth.AuthRepository
import app.base.EmptyEvent
import app.base.ShowProgressDialogEvent
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.addDisposable
import de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase
import java.util.concurrent.CancellationException
import logging.Logger
import ui.event.ConfirmEvent
import ui.event.UiEvent
import ui.event.ParcelableMarker
import ui.event.ShowMekErrorDialog
import app.resources.StringProvider

class LoginMethodFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    private val authRepository: AuthRepository,
    private val stringResolver: StringProvider,
    @JvmField val provideLoginHelpUseCase: ProvideLoginHelpUseCase,
    @JvmField val tracker: TrackingService
) : BaseScreenViewModel<Parcelable?, UiEvent>(schedulerProvider) {

    fun loginViaMek() {
        postCommonUiEvent(ShowProgressDialogEvent())

        // The subscription is added to disposables, and doFinally posts EmptyEvent after success,
        // error or disposal alike.
        disposables.addDisposable(authRepository.loginWithMek()
            .subscribeOn(uiThread.ioScheduler)
            .observeOn(uiThread.computationScheduler)
            .doFinally {
                postCommonUiEvent(EmptyEvent)
            }
            .subscribe(
                { postScreenUiEvent(ConfirmEvent) },
                { throwable ->
                    when (throwable) {
                        is CancellationException -> {
                            Logger.debug(throwable, "Login cancelled")
                        }
                        else -> {
                            postScreenUiEvent(ShowMekErrorDialog(20006))
                            Logger.error(throwable, "Login failed")
                        }
                    }
                }
            ))
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {

        return when (requestCode) {
            // The request code is consumed (true is returned) whatever the result code is. Only
            // 10302 restarts the login, so any other result, for example 0, returns true and does
            // nothing more.
            20006 -> {
                // retry the login for this result code
                if (resultCode == 10302) {
                    loginViaMek()
                }
                return true
            }
            else -> false
        }
    }

    override fun initialize(parcelable: Parcelable?) {
        val marker = parcelable as ParcelableMarker?
    }
}
