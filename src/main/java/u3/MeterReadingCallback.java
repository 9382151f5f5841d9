package u3;

import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCredentialsFragment;

/**
 * Posted after the e-mail field's error text was set: once the layout has run, the same text is
 * announced for accessibility services.
 */
public final class MeterReadingCallback implements Runnable {

    public final RegisterCustomerCredentialsFragment fragment;
    public final String errorText;

    public MeterReadingCallback(RegisterCustomerCredentialsFragment fragment, String errorText) {
        this.fragment = fragment;
        this.errorText = errorText;
    }

    @Override
    public void run() {
        fragment.binding.emailLayout.announceForAccessibility(errorText);
    }
}
