/*
 * Handles a link click on BaseLoginActivity by forwarding it to loginPresenter: kind 0 calls
 * onSkip and any other kind calls onRetry. kind is fixed at construction, so each link needs its
 * own instance.
 */
package app.login.actions;

import de.zalnolor.incontrol.application.login.BaseLoginActivity;
import de.zalnolor.incontrol.common.LinkableTextView;

public final class LoginActionListener implements LinkableTextView.OnLinkClickListener {

    public final BaseLoginActivity activity;

    public final int kind;

    public LoginActionListener(BaseLoginActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        switch (kind) {
            case 0:
                activity.loginPresenter.onSkip();
                break;
            default:
                activity.loginPresenter.onRetry();
                break;
        }
    }
}
