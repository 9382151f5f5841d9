/*
 * Click handler for a ChangePasswordActivity: every click that reaches handleClick asks the
 * activity to submit its password change, and the clicked view is ignored.
 */
package app.accountmanagement;

import android.view.View;

import de.zalnolor.incontrol.application.accountmanagement.ChangePasswordActivity;

import app.ui.ClickListenerBase;

public class ChangePasswordClickListener extends ClickListenerBase {

    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleClick(View v) {
        activity.submitPasswordChange();
    }
}
