package de.zalnolor.incontrol.application.syvivo.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.contract.ContractDetails;
import app.repository.FriendsProfileRepository;

import de.zalnolor.incontrol.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * G1, the non-customer onboarding: started as the greeting's "onboarding_steps", the wizard takes the yearly
 * consumption, the monthly instalment, the billing period's meter reading and the prices, saves them as the full
 * onboarding on the backend and returns RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SyviVoOnboardingActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void wizardSavesTheProfile() throws Exception {
        running.logIn("ben@example.org", "Kwh-Test-2");
        SyviVoOnboardingActivity activity =
                Robolectric.buildActivity(SyviVoOnboardingActivity.class, new Intent("onboarding_steps")).setup().get();

        SyviVoOnboardingConsumptionFragment consumption = step(activity);
        consumption.consumptionInput.setText("3200");
        consumption.submitButton.performClick();

        SyviVoOnboardingInstallmentsFragment installments = step(activity);
        installments.monthlyRadio.setChecked(true);
        installments.installmentsInput.setText("85");
        installments.nextButton.performClick();

        SyviVoOnboardingBillingPeriodFragment period = step(activity);
        period.startDateInput.setText("6100");
        period.confirmButton.performClick();

        SyviVoOnboardingPriceFragment prices = step(activity);
        prices.customPriceRadio.setChecked(true);
        prices.basePriceInput.setText("150");
        prices.workingPriceInput.setText("0,36");
        prices.nextButton.performClick();

        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ContractDetails profile = running.bound(FriendsProfileRepository.class).getFriendsProfile().blockingGet();
        assertEquals(3200, profile.getMeterCount());
        assertEquals(150, profile.getConsumption(), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(SyviVoOnboardingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
