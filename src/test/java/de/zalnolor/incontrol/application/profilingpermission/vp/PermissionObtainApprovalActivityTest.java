package de.zalnolor.incontrol.application.profilingpermission.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.widget.NestedScrollView;

import de.zalnolor.incontrol.R;
import de.zalnolor.repository_contract.permission.dto.PermissionState;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import permission.SpecialPermission;
import permissionapi.PermissionService;
import testsupport.RunningApp;

/**
 * H4, grant the profiling permission: the consent buttons stay disabled until the user scrolls the text to its end;
 * consent posts the permission to the backend and closes the screen with result 10202.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionObtainApprovalActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void consentAfterReadingGrantsProfiling() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        PermissionObtainApprovalActivity activity =
                Robolectric.buildActivity(PermissionObtainApprovalActivity.class, new Intent()).setup().get();
        assertFalse(activity.consentButton.isEnabled());
        assertFalse(activity.refusalButton.isEnabled());

        NestedScrollView text = activity.findViewById(R.id.scrollContainer);
        text.scrollTo(0, text.getChildAt(0).getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.consentButton.isEnabled());

        activity.consentButton.performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10202, shadowOf(activity).getResultCode());
        PermissionState profiling = null;
        for (SpecialPermission permission : running.bound(PermissionService.class).getPermissions().blockingGet().getPermissions()) {
            if (permission.getPurposeName().equals("Profiling")) {
                profiling = permission.getState();
            }
        }
        assertEquals(PermissionState.Aktiv, profiling);
    }
}
