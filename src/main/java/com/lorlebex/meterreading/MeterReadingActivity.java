package com.lorlebex.meterreading;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to scan the readings from a meter.
 * <p>
 * This activity can be used as a self-contained drop-in solution as well as a basis for
 * a customized integration of the meter reading functionality.
 * <p>
 * The activity is started as follows:
 * <pre>
 * {@code
 * Intent intent = new Intent(this, MeterReadingActivity.class);
 * startActivityForResult(intent, request);
 * }</pre>
 *
 * Additionally it is possible to add extras to the intent to configure the initial state of the
 * activity. All of the following keys are optional.
 * <p>
 * {@link #EXTRA_ALLOWS_ROTATION com.lorlebex.meterreading.intent.extra.allowsRotation}
 * (boolean)<br>
 * Determines whether device rotation is allowed.
 * If device rotation is disabled, the user interface will stay in portrait mode.
 * By default, this is enabled. Example with rotation disabled:
 * <pre>
 * {@code
 * Intent intent = new Intent(this, MeterReadingActivity.class);
 * intent.putExtra(MeterReadingActivity.EXTRA_ALLOWS_ROTATION, false);
 * startActivityForResult(intent, request);
 * }</pre>
 * <p>
 * {@link #EXTRA_INTEGER_DIGITS com.lorlebex.meterreading.intent.extra.integerDigits}
 * (Integer)<br>
 * The number of digits before the decimal point.
 * <p>
 * {@link #EXTRA_FRACTION_DIGITS com.lorlebex.meterreading.intent.extra.fractionDigits}
 * (Integer)<br>
 * The number of digits after the decimal point.
 * <p>
 * {@link #EXTRA_METER_APPEARANCE com.lorlebex.meterreading.intent.extra.meterAppearance}
 * ({@link MeterAppearance})<br>
 * The appearance of the meter.
 * <p>
 * {@link #EXTRA_ZOOM com.lorlebex.meterreading.intent.extra.zoom}
 * (Number)<br>
 * The zoom factor.
 * <p>
 * {@link #EXTRA_TIMEOUT com.lorlebex.meterreading.intent.extra.timeout}
 * (Number)<br>
 * The timeout of the scan.
 * <p>
 * {@link #EXTRA_TIMEOUT_UNREADABLE_COUNTER com.lorlebex.meterreading.intent.extra.timeoutUnreadableCounter}
 * (Number)<br>
 * The timeout for a counter that was detected but couldn't be read.
 * <p>
 * {@link #EXTRA_TIMEOUT_AFTER_LAST_DETECTION com.lorlebex.meterreading.intent.extra.timeoutAfterLastDetection}
 * (Number)<br>
 * The timeout after the last detection.
 * <p>
 * {@link #EXTRA_NUMBER_OF_COUNTERS com.lorlebex.meterreading.intent.extra.numberOfCounters}
 * (int)<br>
 * The number of counters of the meter. A value of -999 means that the number of counters is unknown.
 * <p>
 * {@link #EXTRA_IS_RESULTS_OVERLAY_VISIBLE com.lorlebex.meterreading.intent.extra.isResultsOverlayVisible}
 * (boolean)<br>
 * Determines whether the result overlay will be visible.
 * <p>
 * {@link #EXTRA_IS_DEBUG_OVERLAY_VISIBLE com.lorlebex.meterreading.intent.extra.isDebugOverlayVisible}
 * (boolean)<br>
 * Determines whether the debug overlay will be visible.
 * <p>
 * To get the results, implement {@link #onActivityResult(int, int, Intent)}.
 * <pre>
 * {@code
 * {@code @}Override
 * public void onActivityResult(int requestCode, int resultCode, Intent data) {
 *     if (resultCode == RESULT_OK) {
 *         Bundle b = data.getExtras();
 *         List<MeterReadingResult> readings = b.getParcelableArrayList(MeterReadingActivity.RESULT_EXTRA_READINGS);
 *         for (MeterReadingResult r : readings) {
 *             System.out.println(r.getReading());
 *         }
 *     } else if (resultCode == MeterReadingActivity.RESULT_ERROR_NO_CAMERA_ACCESS) {
 *         // handle error "the device does not have a camera"
 *     }
 * }
 * }</pre>
 * The {@code resultCode} can be one of the following:
 * <ul>
 *     <li>{@link #RESULT_OK}<br>
 *         The meter readings were detected successfully.
 *     <li>{@link #RESULT_CANCELED}<br>
 *         The user pressed back or tapped the cancel button.
 *     <li>{@link #RESULT_ERROR_NO_CAMERA_ACCESS}<br> the device does not have a camera.
 * </ul>
 */
public class MeterReadingActivity extends Activity implements BarcodeReadingListener, MeterReadingListener {

    /**
     * Used to retrieve the results in the implementation of {@link #onActivityResult(int, int, Intent)}.
     */
    public static final String RESULT_EXTRA_READINGS = "com.lorlebex.meterreading.intent.extra.readings";

    /**
     * "The device does not have a camera."
     */
    public static final int RESULT_ERROR_NO_CAMERA_ACCESS = RESULT_FIRST_USER;

    /**
     * Determines whether device rotation is allowed.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_ALLOWS_ROTATION = "com.lorlebex.meterreading.intent.extra.allowsRotation";

    /**
     * The number of digits before the decimal point.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_INTEGER_DIGITS = "com.lorlebex.meterreading.intent.extra.integerDigits";

    /**
     * The number of digits after the decimal point.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_FRACTION_DIGITS = "com.lorlebex.meterreading.intent.extra.fractionDigits";

    /**
     * The appearance of the meter.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_METER_APPEARANCE = "com.lorlebex.meterreading.intent.extra.meterAppearance";

    /**
     * Zoom factor.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_ZOOM = "com.lorlebex.meterreading.intent.extra.zoom";

    /**
     * Timeout.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_TIMEOUT = "com.lorlebex.meterreading.intent.extra.timeout";

    /**
     * Timeout for unreadable counters.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_TIMEOUT_UNREADABLE_COUNTER = "com.lorlebex.meterreading.intent.extra.timeoutUnreadableCounter";

    /**
     * Timeout after last detection.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_TIMEOUT_AFTER_LAST_DETECTION = "com.lorlebex.meterreading.intent.extra.timeoutAfterLastDetection";

    /**
     * The number of counters of the meter.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_NUMBER_OF_COUNTERS = "com.lorlebex.meterreading.intent.extra.numberOfCounters";

    /**
     * Determines whether the result overlay will be visible.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_IS_RESULTS_OVERLAY_VISIBLE = "com.lorlebex.meterreading.intent.extra.isResultsOverlayVisible";

    /**
     * Determines whether the debug overlay will be visible.
     * See {@link MeterReadingActivity}.
     */
    public static final String EXTRA_IS_DEBUG_OVERLAY_VISIBLE = "com.lorlebex.meterreading.intent.extra.isDebugOverlayVisible";
    private static final String TAG = MeterReadingActivity.class.getCanonicalName();
    private View overlayView = null;
    private Button torchButton = null;

    private boolean readBooleanExtra(Bundle extras, String key) {
        Object value = extras.get(key);
        try {
            // Callers check for a non-null value first. A null value would fail when unboxed, and
            // any type other than Boolean is rejected; both cases become an
            // IllegalArgumentException that names the key.
            return (Boolean) value;
        } catch (ClassCastException | NullPointerException e) {
            throw new IllegalArgumentException("Type of value for key '" + key + "' must be 'boolean'", e);
        }
    }

    private int readIntExtra(Bundle extras, String key) {
        Object value = extras.get(key);
        try {
            // Only an Integer is accepted. A Long or Short extra of the same value is rejected
            // with an IllegalArgumentException rather than converted.
            return (Integer) value;
        } catch (ClassCastException | NullPointerException e) {
            throw new IllegalArgumentException("Type of value for key '" + key + "' must be 'int'", e);
        }
    }

    private Number readNumberExtra(Bundle extras, String key) {
        Object value = extras.get(key);
        try {
            // Any Number subclass is accepted, so an Integer 2 becomes 2.0 after doubleValue(). A
            // null value is returned as null without an exception, which is why callers check for
            // null before calling doubleValue().
            return (Number) value;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Type of value for key '" + key + "' must be a subclass of '" + Number.class.getName() + "'", e);
        }
    }

    /**
     * Returns true, if the device architecture is supported by the meter reading library.
     */
    public static boolean isArchitectureSupported() {
        return MeterReadingFragment.isArchitectureSupported();
    }

    /**
     * Returns the fragment responsible for the meter reading.
     *
     * @return the fragment or <code>null</code>, if none is loaded
     */
    public MeterReadingFragment getMeterReadingFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        // This tag must match the one used when the fragment is added in onCreate.
        return (MeterReadingFragment) fragmentManager.findFragmentByTag("com.lorlebex.meterreading.fragment.tag.meterReading");
    }

    @Override
    public void onBackPressed() {
        // The result is set and finish() is called before the default handling, so back always
        // reports RESULT_CANCELED with an empty data intent.
        returnResults(RESULT_CANCELED, null);
        super.onBackPressed();
    }

    @Override
    public void onLayoutChanged(MeterReadingFragment fragment, boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onCameraReady(MeterReadingFragment fragment) {
        // torchButton is null when an overriding onCreateOverlayView does not create one.
        // INVISIBLE keeps the button's space in the layout.
        if (torchButton != null) {
            if (!fragment.hasTorch()) {
                torchButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logInfo(TAG, "onCreate");

        // Each failing check sets RESULT_ERROR_NO_CAMERA_ACCESS and finishes. The return skips all
        // view and fragment setup.
        if (!hasCamera()) {
            Logger.logDebug(TAG, "device does not have a camera");
            returnResults(RESULT_ERROR_NO_CAMERA_ACCESS, null);
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            Logger.logDebug(TAG, "number of cameras is 0");
            returnResults(RESULT_ERROR_NO_CAMERA_ACCESS, null);
            return;
        }

        // hide app title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // prevent screen locking
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // create a view group to hold other views
        FrameLayout containerView = new FrameLayout(this);
        containerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(containerView);

        // create a view to contain the fragment
        FrameLayout fragmentContainerView = new FrameLayout(this);
        // The fragment transaction below adds the fragment to this same id.
        fragmentContainerView.setId(android.R.id.custom);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        containerView.addView(fragmentContainerView, params);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // With an empty bundle every lookup below finds nothing, so only defaults apply.
            extras = new Bundle();
        }
        // Unlike the other flags, this uses Bundle.getBoolean, which falls back to true when the
        // value is missing or not a boolean instead of throwing.
        boolean allowsRotation = extras.getBoolean(EXTRA_ALLOWS_ROTATION, true);
        if (!allowsRotation) {
            // When rotation is allowed, the orientation is left to the manifest and the system.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        MeterReadingFragment fragment = getMeterReadingFragment();
        if (fragment == null) {
            Logger.logInfo(TAG, "Creating and adding new MeterReadingFragment");
            fragment = new MeterReadingFragment();
            // Extras are applied only to a newly created fragment. When the activity is recreated,
            // the fragment manager restores the existing fragment under the same tag, so the
            // extras are not read again.
            if (extras.get(EXTRA_INTEGER_DIGITS) != null) {
                int integerDigits = readIntExtra(extras, EXTRA_INTEGER_DIGITS);
                fragment.setIntegerDigits(integerDigits);
            }

            if (extras.get(EXTRA_FRACTION_DIGITS) != null) {
                int fractionDigits = readIntExtra(extras, EXTRA_FRACTION_DIGITS);
                fragment.setFractionDigits(fractionDigits);
            }

            if (extras.get(EXTRA_NUMBER_OF_COUNTERS) != null) {
                int numberOfCounters = readIntExtra(extras, EXTRA_NUMBER_OF_COUNTERS);
                fragment.setNumberOfCounters(numberOfCounters);
            }

            // A serializable value of another type fails this cast with a ClassCastException.
            MeterAppearance meterAppearance = (MeterAppearance) extras.getSerializable(EXTRA_METER_APPEARANCE);
            if (meterAppearance != null) {
                fragment.setMeterAppearance(meterAppearance);
            }

            if (extras.get(EXTRA_ZOOM) != null) {
                double zoom = readNumberExtra(extras, EXTRA_ZOOM).doubleValue();
                fragment.setZoom(zoom);
            }

            if (extras.get(EXTRA_TIMEOUT) != null) {
                double timeout = readNumberExtra(extras, EXTRA_TIMEOUT).doubleValue();
                fragment.setTimeout(timeout);
            }

            if (extras.get(EXTRA_TIMEOUT_UNREADABLE_COUNTER) != null) {
                double timeoutUnreadableCounter = readNumberExtra(extras, EXTRA_TIMEOUT_UNREADABLE_COUNTER).doubleValue();
                fragment.setTimeoutUnreadableCounter(timeoutUnreadableCounter);
            }

            if (extras.get(EXTRA_TIMEOUT_AFTER_LAST_DETECTION) != null) {
                double timeoutAfterLastDetection = readNumberExtra(extras, EXTRA_TIMEOUT_AFTER_LAST_DETECTION).doubleValue();
                fragment.setTimeoutAfterLastDetection(timeoutAfterLastDetection);
            }

            if (extras.get(EXTRA_IS_RESULTS_OVERLAY_VISIBLE) != null) {
                boolean isResultsOverlayVisible = readBooleanExtra(extras, EXTRA_IS_RESULTS_OVERLAY_VISIBLE);
                fragment.setResultsOverlayVisible(isResultsOverlayVisible);
            }

            if (extras.get(EXTRA_IS_DEBUG_OVERLAY_VISIBLE) != null) {
                boolean isDebugOverlayVisible = readBooleanExtra(extras, EXTRA_IS_DEBUG_OVERLAY_VISIBLE);
                fragment.setDebugOverlayVisible(isDebugOverlayVisible);
            }

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The container id and the tag must match those used in setContentView and
            // getMeterReadingFragment. commit() only schedules the transaction, so a lookup by tag
            // can return null until it has run.
            fragmentTransaction.add(android.R.id.custom, fragment, "com.lorlebex.meterreading.fragment.tag.meterReading");
            fragmentTransaction.commit();
        }

        // add initial overlay on top of content view
        if (overlayView == null) {
            overlayView = onCreateOverlayView();
        }
        if (overlayView != null) {
            Logger.logInfo(TAG, "adding overlay");
            FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            containerView.addView(overlayView, overlayParams);
        }
    }

    /**
     * Override to implement a custom overlay view that will be placed on top of the {@link MeterReadingFragment}.
     * Will only be invoked, if no other overlay view has already been created.
     * <p>
     * For this class the returned view is used to add additional buttons on top of the default fragment view.
     */
    public View onCreateOverlayView() {
        RelativeLayout overlay = new RelativeLayout(this);

        RelativeLayout bottomContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams bottomContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Alpha 127 of 255 gives a roughly half-transparent black bar behind the buttons.
        bottomContainer.setBackgroundColor(Color.argb(127, 0, 0, 0));
        overlay.addView(bottomContainer, bottomContainerParams);

        Button cancelButton = new Button(this);
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        cancelButton.setTextColor(Color.argb(0xff, 13, 121, 255));
        // getIdentifier returns 0 when the host app defines no such string, so the built-in
        // English text is used. An app can localize the text by defining this string resource.
        int tmpCancelButtonStringRes = getResources().getIdentifier("meterReaderCancelButton", "string", getPackageName());
        String cancelText = "Cancel";
        if (tmpCancelButtonStringRes > 0) {
            cancelText = getString(tmpCancelButtonStringRes);
        }
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel follows the same path as the back key and reports RESULT_CANCELED.
                onBackPressed();
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomContainer.addView(cancelButton, params);

        torchButton = new Button(this);
        torchButton.setBackgroundColor(Color.TRANSPARENT);
        torchButton.setTextColor(Color.argb(0xff, 13, 121, 255));
        int tmpTorchButtonStringRes = getResources().getIdentifier("meterReaderTorchButton", "string", getPackageName());
        String torchText = "Toggle torch";
        if (tmpTorchButtonStringRes > 0) {
            torchText = getString(tmpTorchButtonStringRes);
        }
        torchButton.setText(torchText);
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MeterReadingFragment fragment = getMeterReadingFragment();
                // The fragment can still be null if its add transaction has not yet run.
                if (fragment != null) {
                    fragment.setTorchOn(!fragment.isTorchOn());
                }
            }
        });
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Cancel sits at the left edge by default, and the torch button is pinned to the right
        // edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomContainer.addView(torchButton, params);

        return overlay;
    }

    @Override
    public void onScanBarcodes(MeterReadingFragment fragment, List<BarcodeReadingResult> results, Bitmap image, Metadata metadata) {
        // Barcode results are only logged; they never finish the activity or set a result.
        Logger.logInfo(TAG, "onScanBarcodes: " + results.size() + " results");
    }

    @Override
    public void onScanReadings(MeterReadingFragment fragment, List<MeterReadingResult> results, Bitmap image, Metadata metadata) {
        Logger.logInfo(TAG, "onScanReadings: " + results.size() + " results");

        // -999: number of counters is unknown
        if (fragment.getNumberOfCounters() == -999 || results.size() == fragment.getNumberOfCounters()) {
            // expected number of counters
        } else {
            // unexpected number of counters
            Logger.logDebug(TAG, "unexpected number of counters");
            return;
        }

        // putParcelableArrayListExtra needs an ArrayList, so the List is copied.
        returnResults(RESULT_OK, new ArrayList<>(results));
    }

    /**
     * Finishes the activity with the given code. When results is null the data intent carries no
     * readings extra, so RESULT_EXTRA_READINGS reads back as null.
     */
    public void returnResults(int resultCode, ArrayList<MeterReadingResult> results) {
        Intent data = new Intent();
        if (results != null) {
            data.putParcelableArrayListExtra(RESULT_EXTRA_READINGS, results);
        }
        // The result must be set before finish() for the caller to receive it.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onFirstDetection(MeterReadingFragment fragment) {
    }

    private boolean hasCamera() {
        // A front camera alone is enough to pass this check.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }
}
