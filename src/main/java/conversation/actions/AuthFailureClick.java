/*
 * Task that passes a user and the reason for an authentication failure to onAuthFailure of the
 * dispatcher's listener when executed. Both values are fixed at construction, while the listener
 * is looked up on the owner only at execute time.
 */
package conversation.actions;

import com.helpshift.delegate.AuthenticationFailureReason;

import presenter.BasePresenter;

import user.AccountUser;

public class AuthFailureClick extends BasePresenter {

    public final Dispatcher owner;

    public final AccountUser user;
    public final AuthenticationFailureReason reason;

    public AuthFailureClick(Dispatcher owner, AccountUser user, AuthenticationFailureReason reason) {
        super(3);
        this.owner = owner;
        this.user = user;
        this.reason = reason;
    }

    @Override
    public void execute() {
        owner.listener.onAuthFailure(user, reason);
    }

}
