package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.account.TrackingSettingsResolver;
import app.account.TrackingSettingsResolver.TrackingConsentState;
import app.cysario.KwhappTrackingSettings;
import app.databinding.TrackingSettingsBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.InAppReworkOnboardingActivity;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * H3, change the tracking consent: on a first start the consent layer offers its settings; there the user allows
 * Adjust alone and saves, the dialog closes, and the app holds that consent as up to date.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingConsentSettingsDialogFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void consentSettingsSaveTheChosenServiceOnly() {
        InAppReworkOnboardingActivity host =
                Robolectric.buildActivity(InAppReworkOnboardingActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = host.getSupportFragmentManager();
        DialogFragment layer = (DialogFragment) fragments.findFragmentByTag(TrackingConsentPreviewDialogFragment.TAG);
        layer.requireView().findViewById(R.id.goToSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TrackingConsentSettingsDialogFragment dialog =
                (TrackingConsentSettingsDialogFragment) fragments.findFragmentByTag(TrackingConsentSettingsDialogFragment.TAG);
        TrackingSettingsBinding binding = (TrackingSettingsBinding) dialog.getBinding();
        assertFalse(binding.trackingSettings.tileOne.switchView.isChecked());
        binding.trackingSettings.tileOne.switchView.performClick();
        binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(fragments.findFragmentByTag(TrackingConsentSettingsDialogFragment.TAG));
        TrackingConsentState consent = running.bound(TrackingSettingsResolver.class).resolve();
        assertTrue(consent instanceof TrackingConsentState.ConsentUpToDate);
        assertEquals(new KwhappTrackingSettings(false, false, true, false),
                ((TrackingConsentState.ConsentUpToDate) consent).settings);
    }
}
