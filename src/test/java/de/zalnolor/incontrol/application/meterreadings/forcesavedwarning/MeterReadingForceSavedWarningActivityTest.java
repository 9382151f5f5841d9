package de.zalnolor.incontrol.application.meterreadings.forcesavedwarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.repository.UserSettingsRepository;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.DataInteractor;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * D8, acknowledge the 'reading force-saved / being validated' warning: confirming keeps the validation notice on
 * for the active contract and returns RESULT_OK; dismissing turns it off and returns 0.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingForceSavedWarningActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private static MeterReadingForceSavedWarningActivity clickOn(int button) {
        MeterReadingForceSavedWarningActivity activity =
                Robolectric.buildActivity(MeterReadingForceSavedWarningActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(button).performClick();
        return activity;
    }

    @Test
    public void confirmAndDismissSetTheValidationNotice() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        String contractNumber = running.bound(DataInteractor.class).getActiveContract().getContractNumber();
        UserSettingsRepository settings = running.bound(UserSettingsRepository.class);

        MeterReadingForceSavedWarningActivity confirmed = clickOn(R.id.secondary_button);
        assertTrue(confirmed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirmed).getResultCode());
        assertTrue(settings.isFeatureEnabled(contractNumber).blockingGet());

        MeterReadingForceSavedWarningActivity dismissed = clickOn(R.id.primary_button);
        assertTrue(dismissed.isFinishing());
        assertEquals(0, shadowOf(dismissed).getResultCode());
        assertFalse(settings.isFeatureEnabled(contractNumber).blockingGet());
    }
}
