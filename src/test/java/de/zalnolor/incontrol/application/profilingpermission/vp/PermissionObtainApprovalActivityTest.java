/*
 * Goes from the settings to the consent screen and back. The settings' profiling switch must start
 * the consent activity with request code 60001, and its consent and refusal buttons stay disabled
 * until the scroll container reaches the bottom of its child. Consent finishes with 10202, after
 * which PermissionService lists Profiling as Aktiv and the resumed settings row shows the "on"
 * text. A second click on the switch revokes the consent; the test polls for the "off" text and an
 * unchecked switch. profilingRow finds the switch through the row that shows the profiling title,
 * and a second test checks the bullet style.
 */
package de.zalnolor.incontrol.application.profilingpermission.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.repository_contract.permission.dto.PermissionState;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import permission.SpecialPermission;
import permissionapi.PermissionService;
import testsupport.RunningApp;

/**
 * H4, grant the profiling permission: the settings' profiling switch opens the consent screen, whose buttons stay
 * disabled until the user scrolls the text to its end; consent posts the permission to the backend and closes the
 * screen with result 10202, and back on the settings the profiling row reads that the consent is given; the switch
 * turned off revokes it, and the row reads so.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionObtainApprovalActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void consentAfterReadingGrantsProfiling() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().onMenuItemSelected(MenuContract.MenuView.MenuItem.SETTINGS);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) home.get().getSupportFragmentManager().findFragmentByTag("fragment_tag");
        profilingRow(settings).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(home.get()).getNextStartedActivityForResult();
        // 60001 is the request code the settings use to start this screen.
        assertEquals(60001, opened.requestCode);
        // Main is paused while the consent screen runs, as when it is covered, and resumed after
        // the consent.
        home.pause();
        PermissionObtainApprovalActivity activity =
                Robolectric.buildActivity(PermissionObtainApprovalActivity.class, opened.intent).setup().get();
        // Both buttons start out disabled, before any scrolling.
        assertFalse(activity.consentButton.isEnabled());
        assertFalse(activity.refusalButton.isEnabled());

        NestedScrollView text = activity.findViewById(R.id.scrollContainer);
        // Scrolling by the child's measured height reaches the end of the text; after the idle the
        // consent button must be enabled.
        text.scrollTo(0, text.getChildAt(0).getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.consentButton.isEnabled());

        activity.consentButton.performClick();
        // Consent posts to the backend asynchronously, so the test settles until the activity
        // finishes.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            RunningApp.settle();
        }
        assertEquals(10202, shadowOf(activity).getResultCode());
        PermissionState profiling = null;
        // Walks every permission; if several were named Profiling the last would win, and if none
        // is, profiling stays null and the assertion fails.
        for (SpecialPermission permission : running.bound(PermissionService.class).getPermissions().blockingGet().getPermissions()) {
            if (permission.getPurposeName().equals("Profiling")) {
                profiling = permission.getState();
            }
        }
        assertEquals(PermissionState.Aktiv, profiling);

        home.resume();
        RunningApp.settle();
        // The expected text is built from the same format string and "on" string as the row's
        // text, so the check follows the resources.
        String given = settings.getString(R.string.settings_profiling_text, settings.getString(R.string.settings_profiling_on));
        assertNotNull(RunningApp.find(settings.container, v -> v instanceof TextView && given.contentEquals(((TextView) v).getText())));

        // Revoked with the same switch: the row reads at once that the consent is not given.
        profilingRow(settings).performClick();
        String revoked = settings.getString(R.string.settings_profiling_text, settings.getString(R.string.settings_profiling_off));
        // Polls until a TextView in the settings container shows the "off" text.
        for (int i = 0; i < 100 && RunningApp.find(settings.container, v -> v instanceof TextView && revoked.contentEquals(((TextView) v).getText())) == null; i++) {
            RunningApp.settle();
        }
        // Ten extra rounds after the text appears, so a later update that changed it again would
        // still be caught by the checks below.
        for (int i = 0; i < 10; i++) {
            RunningApp.settle();
        }
        assertNotNull(RunningApp.find(settings.container, v -> v instanceof TextView && revoked.contentEquals(((TextView) v).getText())));
        // profilingRow returns the row's CompoundButton, which must be unchecked after the revoke.
        assertFalse(((CompoundButton) profilingRow(settings)).isChecked());
    }

    /** The consent text's bullets read in the bullet style (BulletItem: 16sp, the main text colour). */
    @Test
    public void bulletsReadInTheBulletStyle() {
        // Built with no intent and no login, only to inspect the layout.
        PermissionObtainApprovalActivity activity = Robolectric.buildActivity(PermissionObtainApprovalActivity.class).setup().get();
        TextView bullet = activity.findViewById(R.id.bodyBullet1);
        // applyDimension turns 16sp into pixels with the same display metrics the TextView uses;
        // 0.01 allows for float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, activity.getResources().getDisplayMetrics()), bullet.getTextSize(), 0.01f);
        assertEquals(activity.getColor(R.color.main_text), bullet.getCurrentTextColor());
    }

    /** The switch of the settings' profiling row. */
    private static View profilingRow(SettingsFragment settings) {
        // Looks only at the container's direct children; the first row with a TextView showing the
        // title decides, and its first CompoundButton is returned, or null if it has none.
        String title = settings.getString(R.string.settings_profiling_title);
        for (int i = 0; i < settings.container.getChildCount(); i++) {
            View row = settings.container.getChildAt(i);
            if (RunningApp.find(row, v -> v instanceof TextView && title.contentEquals(((TextView) v).getText())) != null) {
                return RunningApp.find(row, v -> v instanceof CompoundButton);
            }
        }
        // Reached when no row shows the profiling title.
        throw new AssertionError("No profiling row");
    }
}
