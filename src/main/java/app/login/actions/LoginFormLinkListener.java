/*
 * Handles two links on LoginFormView, chosen by kind: 0 tracks a forgot-password tap and any other
 * kind opens the forgot-username info dialog. Both work through the form's callback, which is cast
 * to BaseLoginActivity. If no callback is set, the click does nothing.
 */
package app.login.actions;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.BaseLoginActivity;
import de.zalnolor.incontrol.application.login.LoginFormView;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

public final class LoginFormLinkListener implements LinkableTextView.OnLinkClickListener {

    public final LoginFormView loginForm;

    public final int kind;

    public LoginFormLinkListener(LoginFormView loginForm, int kind) {
        super();
        this.kind = kind;
        this.loginForm = loginForm;
    }

    @Override
    public final void onClick() {
        switch (kind) {
            case 0:
                LoginFormView.LoginFormCallback loginFormCallback = loginForm.callback;
                if (loginFormCallback != null) {
                    // Casts loginPresenter to LoginPresenter to reach its tracker. It then passes
                    // the email currently in the form to loginPresenter.onError.
                    BaseLoginActivity baseLoginActivity = (BaseLoginActivity) loginFormCallback;
                    ((LoginPresenter) baseLoginActivity.loginPresenter).tracker.trackFirebaseEvent(KwhappFirebaseEvent.Login_forgotPassword_tap, "");
                    baseLoginActivity.loginPresenter.onError(baseLoginActivity.loginForm.getEmail());
                    break;
                }
                break;
            default:
                LoginFormView.LoginFormCallback loginFormCallback2 = loginForm.callback;
                if (loginFormCallback2 != null) {
                    BaseLoginActivity baseLoginActivity2 = (BaseLoginActivity) loginFormCallback2;
                    // The four strings fill the dialog's header, message and two button labels.
                    // 10025 is passed to openInfo along with them.
                    baseLoginActivity2.appDialogActions.openInfo(baseLoginActivity2, baseLoginActivity2.getString(R.string.forgot_username_info_header), baseLoginActivity2.getString(R.string.forgot_username_info_message), baseLoginActivity2.getString(R.string.forgot_username_info_primary_button_label), baseLoginActivity2.getString(R.string.forgot_username_info_secondary_button_label), 10025);
                    break;
                }
                break;
        }
    }
}
