/*
 * Dialog click handler that, when the account's activation is pending, shows a progress dialog and
 * calls updatePassword with a null first argument and that account's email. The outcome goes to
 * the view model's onActivationLinkSent or onActivationLinkFailed, and doFinally posts EmptyEvent
 * in either case.
 */
package app.entry.action

import android.content.DialogInterface
import app.base.ConsumerAdapter
import app.base.ShowProgressDialogEvent
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.helpers.addDisposable
import auth.ActivationPendingState

internal class SendActivationEmailClickListener(private val activity: EntryMainActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Dismissing is all that happens when there is no account info or the account is not an
        // ActivationPendingState.
        activity.viewModel.let { viewModel ->
            viewModel.authRepository.getAccountInfo()?.let { account ->
                if (account is ActivationPendingState) {
                    val email = account.email
                    viewModel.postCommonUiEvent(ShowProgressDialogEvent(viewModel.stringResolver.getString(R.string.login_send_link)))
                    viewModel.helpSupporter.addBreadcrumb(
                        "API: Aktivierungsemail senden"
                    )
                    // The subscription is added to the view model's disposables. The request runs
                    // on the io scheduler, and its callbacks run on the computation scheduler.
                    viewModel.disposables.addDisposable(
                        viewModel.accountsRepository.updatePassword(null, email)
                            .observeOn(viewModel.uiThread.computationScheduler)
                            .subscribeOn(viewModel.uiThread.ioScheduler)
                            .doFinally(ClearEntryStateOnError(viewModel))
                            .subscribe(
                                viewModel::onActivationLinkSent,
                                viewModel::onActivationLinkFailed
                            )
                    )
                }
            }
        }
    }
}
