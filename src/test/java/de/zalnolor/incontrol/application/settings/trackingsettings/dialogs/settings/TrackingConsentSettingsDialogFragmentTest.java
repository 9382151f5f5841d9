/*
 * Starts the onboarding activity with no login and takes the consent preview dialog by its tag.
 * Its settings link opens the settings dialog, where the first tile is switched on and the
 * secondary button saves. The dialog must then be gone, and the resolver must report up-to-date
 * consent with only the third flag set. After login, the settings menu's privacy row opens the
 * tracking settings screen. Its first switch must show that choice, and switching it off must make
 * the resolver report all four flags false.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.TrackingSettingsResolver;
import app.account.TrackingSettingsResolver.TrackingConsentState;
import app.cysario.KwhappTrackingSettings;
import app.databinding.TrackingSettingsBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.InAppReworkOnboardingActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * H3, change the tracking consent: on a first start the consent layer offers its settings; there the user allows
 * Adjust alone and saves, the dialog closes, and the app holds that consent as up to date. Later the settings
 * screen's privacy row shows that choice, and switching Adjust off there is saved too.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingConsentSettingsDialogFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void consentSettingsSaveTheChosenServiceOnly() throws Exception {
        // The onboarding activity is built with an empty intent. On this start it shows the
        // consent preview as a dialog fragment.
        InAppReworkOnboardingActivity host =
                Robolectric.buildActivity(InAppReworkOnboardingActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = host.getSupportFragmentManager();
        DialogFragment layer = (DialogFragment) fragments.findFragmentByTag(TrackingConsentPreviewDialogFragment.TAG);
        // The settings link's click replaces the preview with the settings dialog, which the
        // following idle lets appear.
        layer.requireView().findViewById(R.id.goToSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TrackingConsentSettingsDialogFragment dialog =
                (TrackingConsentSettingsDialogFragment) fragments.findFragmentByTag(TrackingConsentSettingsDialogFragment.TAG);
        // The cast to the tracking binding is needed to reach the tiles' switches.
        TrackingSettingsBinding binding = (TrackingSettingsBinding) dialog.getBinding();
        // On a first start the first tile is off, so the click below turns it on.
        assertFalse(binding.trackingSettings.tileOne.switchView.isChecked());
        binding.trackingSettings.tileOne.switchView.performClick();
        // In this dialog the secondary button is the one that saves the switch states and
        // dismisses.
        binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A dismissed dialog fragment is removed from the manager, so a lookup by its tag returns
        // null.
        assertNull(fragments.findFragmentByTag(TrackingConsentSettingsDialogFragment.TAG));
        TrackingConsentState consent = running.bound(TrackingSettingsResolver.class).resolve();
        assertTrue(consent instanceof TrackingConsentState.ConsentUpToDate);
        // The first tile maps to the third constructor flag. Switching it alone on gives (false,
        // false, true, false).
        assertEquals(new KwhappTrackingSettings(false, false, true, false),
                ((TrackingConsentState.ConsentUpToDate) consent).settings);

        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.SETTINGS);
        shadowOf(Looper.getMainLooper()).idle();
        String rowTitle = main.getString(R.string.settings_tracking_setting_title);
        // The row is found through its title text and then climbed to the nearest clickable
        // ancestor, because the TextView itself does not take the click.
        View row = RunningApp.find(main.findViewById(R.id.container),
                v -> v instanceof TextView && rowTitle.contentEquals(((TextView) v).getText()));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TrackingSettingsFragment screen = null;
        // Every fragment is scanned, and the last tracking settings fragment found is kept. If
        // none is found, screen stays null and the next line fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrackingSettingsFragment) screen = (TrackingSettingsFragment) fragment;
        }
        SwitchCompat adjust = screen.getBinding().trackingSettings.tileOne.switchView;
        // The switch starts checked because the screen reads the consent saved in the dialog.
        assertTrue(adjust.isChecked());
        adjust.performClick();
        // There is no looper idle between the click and this resolve, so the test needs the switch
        // to store its change before performClick returns.
        consent = running.bound(TrackingSettingsResolver.class).resolve();
        // With the first tile off again, every flag is false.
        assertEquals(new KwhappTrackingSettings(false, false, false, false),
                ((TrackingConsentState.ConsentUpToDate) consent).settings);
    }
}
