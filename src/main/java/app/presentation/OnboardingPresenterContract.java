package app.presentation;

import app.base.ResultCallback;

/**
 * The presenter of the non-customer onboarding wizard, as its activity holds it.
 */
public interface OnboardingPresenterContract {
    /** Opens the wizard: at the saved step, with the welcome message of the result, or at SWITCH. */
    void start(ResultCallback result);
}
