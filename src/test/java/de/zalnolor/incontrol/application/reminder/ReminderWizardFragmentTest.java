/*
 * Sets a reminder through the wizard that the side menu's reminder entry opens. The description
 * page's secondary button leads to the edit step. There the frequency spinner is set to its third
 * item and the day spinner to its fifth, idling the main looper after each change. Saving must
 * store the composed sentence for the active contract. It must also leave exactly one scheduled
 * alarm whose pending intent targets the reminder notification manager.
 */
package de.zalnolor.incontrol.application.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Looper;

import app.repository.UserSettingsRepository;

import de.zalnolor.incontrol.R;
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
 * E1, set a meter reading reminder: the side menu's reminder entry shows the suggestion; its edit step offers the
 * frequencies and, for the one picked, the days; saving stores the reminder with its text and arms its alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderWizardFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void pickedReminderIsSet() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The reminder-off entry is the one that opens the wizard when no reminder is set yet.
        activity.onMenuItemSelected(MenuContract.MenuView.MenuItem.REMINDER_OFF);
        shadowOf(Looper.getMainLooper()).idle();
        ReminderWizardFragment wizard = (ReminderWizardFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        ((ReminderDescriptionFragment) wizard.getChildFragmentManager().getFragments().get(0)).binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The child fragments are filtered by type rather than read by index, because the
        // description page may still be among them after the step change.
        ReminderSetFragment edit = (ReminderSetFragment) wizard.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ReminderSetFragment).findFirst().get();
        assertEquals("jeden Monat", edit.frequencySpinner.getItemAtPosition(2).toString());
        // The idle after this selection lets the day spinner be refilled for the monthly frequency
        // before the day is read from it.
        edit.frequencySpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 4 is only checked against the monthly day list, because the list is rebuilt for
        // each frequency.
        assertEquals("am letzten Freitag", edit.daySpinner.getItemAtPosition(4).toString());
        edit.daySpinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        edit.requireView().findViewById(R.id.dialog_primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String contractNumber = running.bound(DataInteractor.class).getActiveContract().getContractNumber();
        // The saved text is read back per contract number through getOptionalCustomerId, and
        // blockingGet waits for its single result. The expected sentence joins the two picked
        // items "jeden Monat" and "am letzten Freitag".
        assertEquals("Ich gebe meinen Zählerstand jeden Monat am letzten Freitag ein.",
                running.bound(UserSettingsRepository.class).getOptionalCustomerId(contractNumber).blockingGet().get());
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // Alarms with a null operation are skipped because they carry no saved intent to read. The
        // count of 1 requires exactly one alarm for the reminder receiver.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().stream().filter(alarm -> alarm.operation != null
                && ReminderNotificationManagerImpl.class.getName().equals(
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())).count());
    }
}
