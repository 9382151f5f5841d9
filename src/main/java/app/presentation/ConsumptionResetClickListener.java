/*
 * Returns the consumption step to its empty state. It disables the fragment's next button, sets
 * the rating to zero, empties the input, asks the TaggedWrapper store to clear the saved
 * consumption and persons, and tells the wizard view that next is disabled.
 */
package app.presentation;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingConsumptionFragment;
import weldeno.DalmeZoPresenter;
import app.storage.TaggedWrapper;

import app.ui.ClickListenerBase;

/** 重置用电量数据 重置按钮监听器。 */
public class ConsumptionResetClickListener extends ClickListenerBase {
    public final SyviVoOnboardingConsumptionFragment fragment;

    public ConsumptionResetClickListener(SyviVoOnboardingConsumptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        DalmeZoPresenter presenter = fragment.consumptionPresenter;
        SyviVoOnboardingConsumptionFragment consumptionView =
                (SyviVoOnboardingConsumptionFragment) presenter.secondary;
        consumptionView.nextButton.setEnabled(false);
        // This setRating is not a user change, so a listener that checks fromUser, such as
        // ConsumptionRatingChangeListener, skips it and does not save a zero persons count.
        consumptionView.ratingBar.setRating(0.0F);
        consumptionView.consumptionInput.setText(null);
        ((TaggedWrapper) presenter.extra).clearConsumptionAndPersons();
        ((WizardView) presenter.primary).setNextEnabled(false);
    }
}
