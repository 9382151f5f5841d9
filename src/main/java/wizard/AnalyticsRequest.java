package wizard;

import app.storage.TaggedWrapper;
import app.syvivo.WizardNavigation;
import app.syvivo.WizardStepListener;

import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingPriceFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;

/**
 * The presenter of the non-customer wizard's steps (prices, installments, billing period): it
 * writes what the user enters into the wizard's store, where the host reads it when the wizard is
 * saved, and hands skipping on to the host. view is the host, fragmentView the step's fragment.
 */
public class AnalyticsRequest {

    public final WizardStepListener view;
    public final Object fragmentView;
    public final TaggedWrapper store;

    public AnalyticsRequest(WizardStepListener view, Object fragmentView, TaggedWrapper store) {
        this.view = view;
        this.fragmentView = fragmentView;
        this.store = store;
    }

    public void skip() {
        view.onSkip();
    }

    /**
     * The billing period step's cancel button leaves it the way the other steps' skip buttons do.
     */
    public void onContinue() {
        skip();
    }

    /**
     * The answer to the double meter question; only a double meter shows the second (NT) reading.
     */
    public void onAnswerSelected(boolean doubleMeter) {
        store.setDoubleMeter(doubleMeter);
        if (doubleMeter) {
            ((WizardNavigation) fragmentView).close();
        } else {
            ((WizardNavigation) fragmentView).showIntro();
        }
    }

    /**
     * The price option shows or hides the custom price message; the store keeps the prices
     * it holds (none in the onboarding until typed, the current tariff's in the invoice wizard,
     * whose submit parses them). Own prices are those of the contract or the last invoice, so
     * they are gross prices unless the store already says otherwise (the invoice wizard's tariff).
     */
    public void onPriceOptionToggled(boolean useDefaultPrice) {
        if (!useDefaultPrice && !store.isBruttoDefined()) {
            setBrutto(true);
        }
        ((SyviVoOnboardingPriceFragment) fragmentView).setCustomPriceVisible(useDefaultPrice);
    }

    /**
     * Monthly instalments: as many instalments as months in the period.
     */
    public void onInstallmentsToggled(boolean monthly) {
        preferences().savePreference(SharedPreference.ONBOARDING_INSTALLMENTS_COUNT_EQUALS_MONTH_COUNT, monthly);
    }

    public void onDateSelected(long timeInMillis) {
        setPeriodStart(timeInMillis);
        ((SyviVoOnboardingBillingPeriodFragment) fragmentView).setSelectedDate(timeInMillis);
    }

    /**
     * The HT reading at the end of the billing period, stored as typed. A meter whose NT reading
     * was never asked for is a single meter.
     */
    public void onStartDateChanged(String value) {
        preferences().savePreference(SharedPreference.ONBOARDING_HT_VALUE, value);
        if (!preferences().isDefined(SharedPreference.ONBOARDING_IS_DOUBLE_METER)) {
            store.setDoubleMeter(false);
        }
    }

    /**
     * The NT reading at the end of the billing period; an emptied field stores an empty text.
     */
    public void onEndDateChanged(String value) {
        preferences().savePreference(SharedPreference.ONBOARDING_NT_VALUE, value);
    }

    public void setInstallment(String value) {
        preferences().savePreference(SharedPreference.ONBOARDING_INSTALLMENT, value);
    }

    public void setPeriodStart(long timeInMillis) {
        preferences().savePreference(SharedPreference.ONBOARDING_START_DATE, timeInMillis);
    }

    /**
     * Whether the prices entered are gross prices.
     */
    public void setBrutto(boolean brutto) {
        preferences().savePreference(SharedPreference.ONBOARDING_IS_BRUTTO, brutto);
    }

    public void setWorkingPrice(String value) {
        preferences().savePreference(SharedPreference.ONBOARDING_WORKING_PRICE, value);
    }

    public SharedPreference preferences() {
        return (SharedPreference) store.delegate;
    }
}
