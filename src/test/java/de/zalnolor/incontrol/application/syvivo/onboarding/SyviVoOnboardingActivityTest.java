package de.zalnolor.incontrol.application.syvivo.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * G1, the non-customer onboarding: after the registration's result the login screen opens the wizard on its welcome;
 * the user goes on through the switch step and enters the yearly consumption, the monthly instalment, the billing
 * period's meter reading and own prices; the wizard saves them as the full onboarding on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SyviVoOnboardingActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void wizardSavesTheProfile() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        running.logIn("ben@example.org", "Kwh-Test-2");
        shadowOf(login).callOnActivityResult(20003, 100, new Intent().putExtra("welcome_message", "Ihr Konto ist angelegt."));
        Intent opened = shadowOf(login).getNextStartedActivity();
        while (!SyviVoOnboardingActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(login).getNextStartedActivity();
        }
        assertEquals("welcome", opened.getAction());
        SyviVoOnboardingActivity activity = Robolectric.buildActivity(SyviVoOnboardingActivity.class, opened).setup().get();

        SyviVoWelcomeFragment welcome = step(activity);
        welcome.requireView().findViewById(R.id.dialog_primary_button).performClick();
        SyviVoOnboardingSwitchFragment start = step(activity);
        start.requireView().findViewById(R.id.dialog_primary_button).performClick();

        SyviVoOnboardingConsumptionFragment consumption = step(activity);
        consumption.consumptionInput.setText("3200");
        consumption.submitButton.performClick();

        SyviVoOnboardingInstallmentsFragment installments = step(activity);
        installments.monthlyRadio.performClick();
        installments.installmentsInput.setText("85");
        installments.nextButton.performClick();

        SyviVoOnboardingBillingPeriodFragment period = step(activity);
        period.startDateInput.setText("6100");
        period.confirmButton.performClick();

        SyviVoOnboardingPriceFragment prices = step(activity);
        prices.customPriceRadio.performClick();
        prices.basePriceInput.setText("150");
        prices.workingPriceInput.setText("36,5");
        prices.nextButton.performClick();

        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        JsonObject profile = running.backend().state().account("ben@example.org").getAsJsonObject("profile");
        assertEquals(3200, profile.get("Jahresverbrauch").getAsInt());
        assertEquals(85, profile.get("Abschlag").getAsDouble(), 0);
        assertEquals(6100, profile.get("TurnusEndeZaehlerstandHt").getAsInt());
        assertEquals(150, profile.get("Grundpreis").getAsDouble(), 0);
        assertEquals(0.365, profile.get("Arbeitspreis").getAsDouble(), 1e-9);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(SyviVoOnboardingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
