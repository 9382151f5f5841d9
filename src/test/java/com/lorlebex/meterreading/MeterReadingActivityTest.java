package com.lorlebex.meterreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import testsupport.RunningApp;

/** K4, scan a meter with the standalone SDK scanner activity: it returns the scanned readings to its caller. */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private ActivityController<MeterReadingActivity> start(boolean withCamera) {
        Application app = RuntimeEnvironment.getApplication();
        if (withCamera) {
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(0, info);
        }
        Intent intent = new Intent(app, MeterReadingActivity.class)
                .putExtra(MeterReadingActivity.EXTRA_NUMBER_OF_COUNTERS, 1)
                .putExtra(MeterReadingActivity.EXTRA_ALLOWS_ROTATION, false);
        return Robolectric.buildActivity(MeterReadingActivity.class, intent).setup();
    }

    @Test
    public void scannedReadingIsReturnedToTheCaller() {
        MeterReadingActivity activity = start(true).get();
        MeterReadingFragment fragment = activity.getMeterReadingFragment();
        assertEquals(1, fragment.getNumberOfCounters());

        MeterReadingResult reading = MeterReadingResult.fromSerialized("1\n012345.6\n1-0:1.8.0");
        fragment.onScanReadings(fragment.getMeterReadingView(), Collections.singletonList(reading), null, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<MeterReadingResult> returned = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra(MeterReadingActivity.RESULT_EXTRA_READINGS);
        assertEquals("012345.6", returned.get(0).rawReadingString());
        assertEquals("1-0:1.8.0", returned.get(0).OBISCode());
    }

    @Test
    public void withoutCameraTheScanEndsWithNoCameraAccess() {
        MeterReadingActivity activity = start(false).get();

        assertTrue(activity.isFinishing());
        assertEquals(MeterReadingActivity.RESULT_ERROR_NO_CAMERA_ACCESS, shadowOf(activity).getResultCode());
    }
}
