/*
 * Lists the four customer-registration steps in order, each with whether its state is saved, its
 * title string resource and its 1-based position, which RegisterCustomerActivity pairs with the
 * step count to show progress.
 */
package de.zalnolor.incontrol.application.login.registration;

import de.zalnolor.incontrol.R;

public enum BaseRegistrationContract$CustomerRegistrationStep {
    REGISTRATION_CODE(false, R.string.customer_registration_title, 1),
    SECRET(true, R.string.customer_registration_title, 2),
    VERIFICATION_CODE(true, R.string.customer_registration_title, 3),
    CREDENTIALS(true, R.string.customer_registration_title, 4);

    public final boolean saveState;
    public final int titleRes;
    public final int stepIndex;

    BaseRegistrationContract$CustomerRegistrationStep(boolean saveState, int titleRes, int stepIndex) {
        this.saveState = saveState;
        this.titleRes = titleRes;
        this.stepIndex  = stepIndex;
    }

}
