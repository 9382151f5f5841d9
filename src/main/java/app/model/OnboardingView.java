/*
 * Declares the screens an onboarding flow can show, from intro through registration steps to
 * summary and completion, plus retry, refresh, progress hiding and API event delivery.
 */
package app.model;

import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.data.events.ApiEvent;

public interface OnboardingView {

    void onApiEvent(ApiEvent<?, ?> response);

    void refresh();

    void showCompletion();

    void showIntro();

    void showRetry();

    void showStep(BaseRegistrationContract$CustomerRegistrationStep step);

    void hideProgress();

    void showSummary();
}
