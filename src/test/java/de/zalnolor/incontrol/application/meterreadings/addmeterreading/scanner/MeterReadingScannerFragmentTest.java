/*
 * Drives the reading entry's camera scanner step under Robolectric. It logs in, loads account
 * data, stores an OCR allow for the active contract, grants the camera permission and registers a
 * back camera. Only then is AddMeterReadingActivity built. The test then looks up the scanner
 * fragment among the activity's fragments and feeds it one recognised reading through the scanner
 * callback. It expects the presenter's first counter record to hold 16500. If the scanner fragment
 * was never added, findFirst().get() throws NoSuchElementException and the test fails there.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import app.repository.UserSettingsRepository;
import com.lorlebex.meterreading.MeterAppearance;
import com.lorlebex.meterreading.MeterReadingResult;
import com.lorlebex.meterreading.Metadata;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.repository_contract.OcrPermissionState;

import java.util.Collections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import testsupport.RunningApp;

/**
 * D2, scan the meter with the camera: with OCR allowed and the camera granted, the reading entry opens the scanner
 * step; a recognised reading (from the OCR library, here as the scanner view reports it) fills the counter value.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingScannerFragmentTest {

    /**
     * One RunningApp for the whole class; the login, the bindings and the backend are reached
     * through it.
     */
    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void scannedValueFillsTheCounter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        String contractNumber = running.bound(DataInteractor.class).getActiveContract().getContractNumber();
        // blockingAwait waits until the setting is written, so the activity built below already
        // sees OCR as allowed.
        running.bound(UserSettingsRepository.class).setOcrPermission(contractNumber, OcrPermissionState.SPECIFIED_ALLOW)
                .blockingAwait();
        // The device: a back camera, and the camera permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 in Robolectric's camera shadow with the back-facing info set
        // above.
        ShadowCamera.addCameraInfo(0, info);

        AddMeterReadingActivity activity = Robolectric.buildActivity(AddMeterReadingActivity.class).setup().get();
        // Idling the main looper runs posted work, so the transaction adding the scanner fragment
        // has committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        MeterReadingScannerFragment scanner = (MeterReadingScannerFragment) activity.getSupportFragmentManager().getFragments()
                .stream().filter(fragment -> fragment instanceof MeterReadingScannerFragment).findFirst().get();

        // The callback gets the fragment's own meterReading view as its source, a single
        // serialized result, null for the third argument, and metadata for an OCR capture.
        scanner.onScanReadings(scanner.binding.meterReading,
                Collections.singletonList(MeterReadingResult.fromSerialized("1\n016500.0\n1-1:1.8.0")), null,
                new Metadata(MeterAppearance.MECHANICAL_BLACK_OR_LCD_EDL21, false, 1.3, Collections.emptyList(), 2.0, 0.5, 40,
                        Metadata.CaptureType.OCR, null));
        // Idle again so work the callback posts to the main thread reaches the presenter before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        AddMeterReadingPresenter presenter = (AddMeterReadingPresenter) activity.presenter;
        // The presenter is cast to reach meterReading directly; only the first counter record is
        // checked.
        assertEquals(16500, presenter.meterReading.getCounterRecords().get(0).getValue());
    }
}
