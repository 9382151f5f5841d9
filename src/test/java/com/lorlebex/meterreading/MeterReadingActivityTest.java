/*
 * Starts MeterReadingActivity under Robolectric, with or without a shadowed back camera, and
 * checks how it ends. The cases are a counter read from a frame returned as the result, the
 * no-camera result code, the torch button hidden on a device without flash, and a preview tap
 * turned into a focus area. Private fields and the per-frame step are reached by reflection. The
 * main looper is idled so that posted work finishes before the checks.
 */
package com.lorlebex.meterreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import testsupport.RunningApp;

/**
 * K4, scan a meter with the standalone SDK scanner activity, started with no extras as its class comment shows: a
 * counter read on a camera frame goes back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    /**
     * withCamera both declares the camera feature and registers a back-facing camera at id 0. The
     * intent carries no extras.
     */
    private ActivityController<MeterReadingActivity> start(boolean withCamera) {
        Application app = RuntimeEnvironment.getApplication();
        if (withCamera) {
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(0, info);
        }
        return Robolectric.buildActivity(MeterReadingActivity.class, new Intent(app, MeterReadingActivity.class)).setup();
    }

    @Test
    public void scannedReadingIsReturnedToTheCaller() throws Exception {
        MeterReadingActivity activity = start(true).get();
        MeterReadingView view = activity.getMeterReadingFragment().getMeterReadingView();

        // The native reader's output for a camera frame (not in the tree): one counter read, put where the view's
        // frame callback puts it; then the view's own per-frame step decides.
        ContentRegion read = new ContentRegion();
        read.value = "012345.6";
        read.confidence = 0.995f;
        read.OBISCode = "1-0:1.8.0";
        read.width = 200;
        read.height = 40;
        // The same read goes into all three region lists, so every one of them holds one counter
        // with confidence 0.995.
        for (String regions : new String[] {"pendingRegions", "candidateRegions", "detectedRegions"}) {
            Field field = MeterReadingView.class.getDeclaredField(regions);
            field.setAccessible(true);
            field.set(view, new ArrayList<>(java.util.List.of(read)));
        }
        Method step = MeterReadingView.class.getDeclaredMethod("processDetection", int.class);
        step.setAccessible(true);
        // The step is called with the view's own counter count. The looper is then idled so that
        // any work the step posted to the main thread runs before the checks.
        step.invoke(view, view.getNumberOfCounters());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The readings come back as a parcelable list under RESULT_EXTRA_READINGS, and the first
        // keeps the read's raw text and OBIS code.
        ArrayList<MeterReadingResult> returned = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra(MeterReadingActivity.RESULT_EXTRA_READINGS);
        assertEquals("012345.6", returned.get(0).rawReadingString());
        assertEquals("1-0:1.8.0", returned.get(0).OBISCode());
    }

    @Test
    public void withoutCameraTheScanEndsWithNoCameraAccess() {
        MeterReadingActivity activity = start(false).get();

        // Without the camera feature, the activity finishes during setup with
        // RESULT_ERROR_NO_CAMERA_ACCESS as its result code.
        assertTrue(activity.isFinishing());
        assertEquals(MeterReadingActivity.RESULT_ERROR_NO_CAMERA_ACCESS, shadowOf(activity).getResultCode());
    }

    @Test
    public void torchToggleIsHiddenOnceTheCameraOfADeviceWithoutFlashIsReady() throws Exception {
        MeterReadingActivity activity = start(true).get();
        // Idling lets the camera become ready before the private torchButton field is read for its
        // visibility.
        shadowOf(Looper.getMainLooper()).idle();

        Field torch = MeterReadingActivity.class.getDeclaredField("torchButton");
        torch.setAccessible(true);
        assertEquals(android.view.View.INVISIBLE, ((android.view.View) torch.get(activity)).getVisibility());
    }

    /** A tap on the preview (a 320 x 470 view over a 640 x 480 frame) focuses the camera where the user tapped. */
    @Test
    public void aTapInTheMiddleOfThePreviewFocusesOnTheMiddleOfTheFrame() throws Exception {
        // A phone held upright: its back camera's sensor is turned by 90 degrees, so the frame is shown turned.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // With a sensor turned by 90 degrees, a point on the preview must be rotated into frame
        // coordinates before it becomes a focus area.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        MeterReadingActivity activity = Robolectric.buildActivity(MeterReadingActivity.class, new Intent(app, MeterReadingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Field cameraViewField = MeterReadingView.class.getDeclaredField("cameraView");
        cameraViewField.setAccessible(true);
        CameraPreview preview = (CameraPreview) cameraViewField.get(activity.getMeterReadingFragment().getMeterReadingView());
        Field cameraField = CameraPreview.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(preview);
        // The device takes one focus area, as most do.
        camera.getParameters().set("max-num-focus-areas", 1);

        float x = preview.getWidth() / 2f;
        float y = preview.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap at the preview's centre.
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        List<Camera.Area> areas = camera.getParameters().getFocusAreas();
        // Camera focus areas map the whole frame onto -1000 to 1000 on each axis, so the frame's
        // centre is 0 on both axes, allowing 10 either way.
        assertEquals(0, areas.get(0).rect.centerX(), 10);
        assertEquals(0, areas.get(0).rect.centerY(), 10);
    }
}
