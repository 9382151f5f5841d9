/*
 * Handles a click on a link in a LinkableTextView of RegisterCustomerCredentialsFragment by
 * calling one of three presenter methods, chosen by the type fixed at construction.
 */
package app.registration;

import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCredentialsFragment;
import de.zalnolor.incontrol.common.LinkableTextView;

public final class CredentialsLinkClickListener implements LinkableTextView.OnLinkClickListener {
    /**
     * 0 calls navigateBack, 1 calls clearFields, and any other value calls showProgress.
     */
    public final int type;
    public final RegisterCustomerCredentialsFragment fragment;

    public CredentialsLinkClickListener(RegisterCustomerCredentialsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        switch (this.type) {
            case 0:
                this.fragment.presenter.navigateBack();
                return;
            case 1:
                this.fragment.presenter.clearFields();
                return;
            default:
                this.fragment.presenter.showProgress();
                return;
        }
    }
}
