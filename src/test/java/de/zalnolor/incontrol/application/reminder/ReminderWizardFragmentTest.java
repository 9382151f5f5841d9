package de.zalnolor.incontrol.application.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Looper;

import app.repository.UserSettingsRepository;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.data.DataInteractor;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * E1, set a meter reading reminder: the side menu's reminder entry shows the suggestion; activating it stores the
 * monthly reminder for the contract and arms its alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderWizardFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void suggestedReminderIsSet() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onMenuItemSelected(MenuContract.MenuView.MenuItem.REMINDER_OFF);
        shadowOf(Looper.getMainLooper()).idle();
        ReminderWizardFragment wizard = (ReminderWizardFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        ReminderDescriptionFragment description = (ReminderDescriptionFragment) wizard.getChildFragmentManager().getFragments()
                .stream().filter(fragment -> fragment instanceof ReminderDescriptionFragment).findFirst().get();

        description.binding.primaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String contractNumber = running.bound(DataInteractor.class).getActiveContract().getContractNumber();
        assertTrue(running.bound(UserSettingsRepository.class).getOptionalCustomerId(contractNumber).blockingGet().isPresent());
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().stream().filter(alarm -> alarm.operation != null
                && ReminderNotificationManagerImpl.class.getName().equals(
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())).count());
    }
}
