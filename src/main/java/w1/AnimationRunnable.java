package w1;

import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCredentialsFragment;

/**
 * Posted after the e-mail field's error text was cleared: once the layout has run, the error line
 * of the e-mail field is switched off, so the freed space collapses.
 */
public final class AnimationRunnable implements Runnable {

    public final RegisterCustomerCredentialsFragment fragment;

    public AnimationRunnable(RegisterCustomerCredentialsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.emailLayout.setErrorEnabled(false);
    }
}
