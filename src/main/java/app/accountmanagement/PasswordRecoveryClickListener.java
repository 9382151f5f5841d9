/*
 * Click handler that starts password recovery from the ForgotPasswordActivity. It shows a progress
 * dialog, records a breadcrumb, disposes any earlier request and sends the activation mail for the
 * typed email.
 */
package app.accountmanagement;

import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.accountmanagement.ForgotPasswordActivity;
import de.zalnolor.incontrol.helpers.DialogBuilder;

import app.base.ErrorLogConsumer;
import app.ui.ClickListenerBase;

public class PasswordRecoveryClickListener extends ClickListenerBase {

    public final ForgotPasswordActivity activity;

    public PasswordRecoveryClickListener(ForgotPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleClick(View v) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.password_recovery_progress_title);
        activity.progressDialog = builder.createProgressDialog();
        activity.progressDialog.show();

        activity.helpshiftDialogHelper.addBreadcrumb("API: Passwort zur\u00fccksetzen");

        // A repeated click disposes the earlier subscription before replacing it, so only the
        // newest request stays subscribed.
        if (!(activity.disposable == null) && !(activity.disposable.isDisposed())) {
            activity.disposable.dispose();
        }

        // Null field text becomes an empty string, which is still sent.
        String email = (activity.emailField.getText() != null) ? activity.emailField.getText().toString() : "";
        activity.disposable = activity.useCase.sendActivationMail(email)
                .observeOn(activity.schedulers.getComputationScheduler())
                .subscribe(ForgotPasswordTask.forgotPasswordDone, ErrorLogConsumer.IGNORE_ERROR);
    }
}
