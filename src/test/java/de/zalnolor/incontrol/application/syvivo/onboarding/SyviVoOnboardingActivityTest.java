package de.zalnolor.incontrol.application.syvivo.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.UserSteps.type;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import com.google.gson.JsonObject;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.login.LoginActivity;
import de.zalnolor.incontrol.application.settings.AppSession;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.RunningApp;
import testsupport.ShadowProviderInstaller;
import testsupport.UserSteps;

/**
 * G1, the non-customer onboarding: a non-customer whose onboarding never ran logs in (login answers 1105), and the
 * main screen leads into the wizard; the user goes on through the switch step and enters the yearly consumption, the
 * monthly instalment (after changing the plan to fewer and back), the billing period's end and meter reading and own prices
 * typed with a decimal comma; the wizard saves them as the full onboarding, and the next login loads the new contract.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderInstaller.class)
public class SyviVoOnboardingActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void onboardingAfterLoginWithoutContract() throws Exception {
        LoginActivity login = UserSteps.loginScreen();
        UserSteps.logInAndLoad(login, "lisa@example.org", "Kwh-Test-9");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();
        SyviVoOnboardingActivity activity =
                Robolectric.buildActivity(SyviVoOnboardingActivity.class, started(main, SyviVoOnboardingActivity.class)).setup().get();

        SyviVoOnboardingSwitchFragment start = step(activity);
        start.requireView().findViewById(R.id.dialog_primary_button).performClick();

        SyviVoOnboardingConsumptionFragment consumption = step(activity);
        type(consumption.consumptionInput, "3200");
        consumption.submitButton.performClick();

        SyviVoOnboardingInstallmentsFragment installments = step(activity);
        installments.monthlyRadio.performClick();
        installments.quarterlyRadio.performClick();
        installments.monthlyRadio.performClick();
        type(installments.installmentsInput, "85");
        installments.nextButton.performClick();

        SyviVoOnboardingBillingPeriodFragment period = step(activity);
        type(period.startDateInput, "6100");
        period.dateLabel.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, Calendar.NOVEMBER, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        period.confirmButton.performClick();

        SyviVoOnboardingPriceFragment prices = step(activity);
        // The toolbar names the step on screen.
        assertEquals(activity.getString(R.string.yello_friends_onboarding_price_title),
                ((android.widget.TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        prices.customPriceRadio.performClick();
        type(prices.basePriceInput, "150");
        type(prices.workingPriceInput, "36,5");
        prices.nextButton.performClick();

        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            RunningApp.settle();
        }
        assertTrue(activity.isFinishing());
        JsonObject profile = running.backend().state().account("lisa@example.org").getAsJsonObject("profile");
        assertEquals(3200, profile.get("Jahresverbrauch").getAsInt());
        assertEquals(2, profile.get("AbschlagsplanTyp").getAsInt());
        assertEquals(85, profile.get("Abschlag").getAsDouble(), 0);
        assertEquals(6100, profile.get("TurnusEndeZaehlerstandHt").getAsInt());
        assertEquals(150, profile.get("Grundpreis").getAsDouble(), 0);
        assertEquals(0.365, profile.get("Arbeitspreis").getAsDouble(), 1e-9);
        assertEquals(Activity.RESULT_OK,
                shadowOf(UserSteps.logInAndLoad(UserSteps.loginScreen(), "lisa@example.org", "Kwh-Test-9")).getResultCode());
        // Own prices and a single meter are given, so the profile counts as complete: it shows the period's end.
        assertTrue(AppSession.getContractDetails().isOptedIn());
    }

    /** After a non-customer registration the wizard greets with the registration's welcome text, kept when the screen turns. */
    @Test
    public void welcomeTextStaysWhenTheScreenTurns() {
        Intent welcome = new Intent(RuntimeEnvironment.getApplication(), SyviVoOnboardingActivity.class).setAction("welcome")
                .putExtra("welcome_message", "Willkommen, Frieda!");
        ActivityController<SyviVoOnboardingActivity> screen = Robolectric.buildActivity(SyviVoOnboardingActivity.class, welcome).setup();
        assertEquals("Willkommen, Frieda!", ((SyviVoWelcomeFragment) step(screen.get())).messageView.getText().toString());
        screen.recreate();
        assertEquals("Willkommen, Frieda!", ((SyviVoWelcomeFragment) step(screen.get())).messageView.getText().toString());
    }

    /** The screen of the type that the activity started (earlier starts are passed over). */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(SyviVoOnboardingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
