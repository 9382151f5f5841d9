/*
 * Wraps the scanner view in a platform fragment so an activity can host it. Each setter stores its
 * value in a nullable field and, once the view exists, also passes it to the view. onCreateView
 * builds the view, replays every stored value and registers the fragment as the view's camera,
 * reading and barcode listener. The camera runs only between onResume and onPause. Each view
 * callback is then handed to the activity, if the activity implements the matching listener
 * interface.
 */
package com.lorlebex.meterreading;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The scanner as a fragment: it holds a {@link MeterReadingView}, hands it the settings made before
 * the view exists, runs the camera while the fragment is resumed, and passes the view's events on
 * to its activity when that implements {@link MeterReadingListener} or
 * {@link BarcodeReadingListener}.
 */
public class MeterReadingFragment extends Fragment implements MeterReadingViewListener, BarcodeReadingViewListener {

    /**
     * Null until onCreateView runs; the setters and the counter and torch getters check it before
     * use.
     */
    private MeterReadingView meterReadingView;

    // Settings made before onCreateView; null means the view's own default, except for the number
    // of counters: unknown (AUTOMATIC) when none is given, since the activity's extras are optional.
    private Integer integerDigits;
    private Integer fractionDigits;
    private Integer numberOfCounters;
    private MeterAppearance meterAppearance;
    private Double zoom;
    private Double timeout;
    private Double timeoutUnreadableCounter;
    private Double timeoutAfterLastDetection;
    private Boolean resultsOverlayVisible;
    private Boolean debugOverlayVisible;
    private Boolean torchOn;

    /**
     * Static, so a caller can check support before creating a fragment at all.
     */
    public static boolean isArchitectureSupported() {
        return MeterReadingView.isArchitectureSupported();
    }

    public MeterReadingView getMeterReadingView() {
        return meterReadingView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view takes the activity as its context; each stored value below is applied only when
        // it was set, so unset values keep the view's defaults.
        meterReadingView = new MeterReadingView(getActivity());
        if (integerDigits != null) meterReadingView.setIntegerDigits(integerDigits);
        if (fractionDigits != null) meterReadingView.setFractionDigits(fractionDigits);
        meterReadingView.setNumberOfCounters(numberOfCounters != null ? numberOfCounters : MeterReadingView.AUTOMATIC);
        if (meterAppearance != null) meterReadingView.setMeterAppearance(meterAppearance);
        if (zoom != null) meterReadingView.setZoom(zoom);
        if (timeout != null) meterReadingView.setTimeout(timeout);
        if (timeoutUnreadableCounter != null) meterReadingView.setTimeoutUnreadableCounter(timeoutUnreadableCounter);
        if (timeoutAfterLastDetection != null) meterReadingView.setTimeoutAfterLastDetection(timeoutAfterLastDetection);
        if (resultsOverlayVisible != null) meterReadingView.setResultsOverlayVisible(resultsOverlayVisible);
        if (debugOverlayVisible != null) meterReadingView.setDebugOverlayVisible(debugOverlayVisible);
        if (torchOn != null) meterReadingView.setTorchOn(torchOn);
        // Registered after the settings are applied; without these three calls no camera, reading
        // or barcode event reaches the activity.
        meterReadingView.setCameraViewListener(this);
        meterReadingView.setMeterReadingViewListener(this);
        meterReadingView.setBarcodeReadingViewListener(this);
        return meterReadingView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, and onPause disables the view before super.onPause, so the
        // camera runs only while the fragment is resumed.
        meterReadingView.enableView();
    }

    @Override
    public void onPause() {
        meterReadingView.disableView();
        super.onPause();
    }

    public void setIntegerDigits(int integerDigits) {
        // The stored value is replayed if onCreateView builds a new view later; for example,
        // setIntegerDigits(5) before the view exists takes effect when the view is created.
        this.integerDigits = integerDigits;
        if (meterReadingView != null) meterReadingView.setIntegerDigits(integerDigits);
    }

    public void setFractionDigits(int fractionDigits) {
        this.fractionDigits = fractionDigits;
        if (meterReadingView != null) meterReadingView.setFractionDigits(fractionDigits);
    }

    public int getNumberOfCounters() {
        // Once the view exists, the view's own value is returned; before that, the stored value,
        // or AUTOMATIC when nothing was set.
        if (meterReadingView != null) {
            return meterReadingView.getNumberOfCounters();
        }
        return numberOfCounters != null ? numberOfCounters : MeterReadingView.AUTOMATIC;
    }

    public void setNumberOfCounters(int numberOfCounters) {
        this.numberOfCounters = numberOfCounters;
        if (meterReadingView != null) meterReadingView.setNumberOfCounters(numberOfCounters);
    }

    public void setMeterAppearance(MeterAppearance meterAppearance) {
        this.meterAppearance = meterAppearance;
        if (meterReadingView != null) meterReadingView.setMeterAppearance(meterAppearance);
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
        if (meterReadingView != null) meterReadingView.setZoom(zoom);
    }

    public void setTimeout(double seconds) {
        this.timeout = seconds;
        if (meterReadingView != null) meterReadingView.setTimeout(seconds);
    }

    public void setTimeoutUnreadableCounter(double seconds) {
        this.timeoutUnreadableCounter = seconds;
        if (meterReadingView != null) meterReadingView.setTimeoutUnreadableCounter(seconds);
    }

    public void setTimeoutAfterLastDetection(double seconds) {
        this.timeoutAfterLastDetection = seconds;
        if (meterReadingView != null) meterReadingView.setTimeoutAfterLastDetection(seconds);
    }

    public void setResultsOverlayVisible(boolean visible) {
        this.resultsOverlayVisible = visible;
        if (meterReadingView != null) meterReadingView.setResultsOverlayVisible(visible);
    }

    public void setDebugOverlayVisible(boolean visible) {
        this.debugOverlayVisible = visible;
        if (meterReadingView != null) meterReadingView.setDebugOverlayVisible(visible);
    }

    public boolean hasTorch() {
        // False until the view exists, because only the view can tell whether the camera has a
        // torch.
        return meterReadingView != null && meterReadingView.hasTorch();
    }

    public boolean isTorchOn() {
        if (meterReadingView != null) {
            return meterReadingView.isTorchOn();
        }
        // Before the view exists, this is true only after setTorchOn(true); an unset value counts
        // as off.
        return torchOn != null && torchOn;
    }

    public void setTorchOn(boolean on) {
        this.torchOn = on;
        if (meterReadingView != null) meterReadingView.setTorchOn(on);
    }

    @Override
    public void onCameraViewCameraReady(MeterReadingView view) {
        // getActivity may return null or an activity without the listener; instanceof is false in
        // both cases, so the event is dropped without an error.
        Activity activity = getActivity();
        if (activity instanceof MeterReadingListener) {
            ((MeterReadingListener) activity).onCameraReady(this);
        }
    }

    @Override
    public void onCameraViewCameraError(MeterReadingView view) {
        // The view tells the user itself that the camera can't be opened.
    }

    @Override
    public void onCameraViewLayoutChanged(MeterReadingView view, boolean changed, int left, int top, int right, int bottom) {
        // Passes on the view's layout bounds unchanged, with the fragment in place of the view.
        Activity activity = getActivity();
        if (activity instanceof MeterReadingListener) {
            ((MeterReadingListener) activity).onLayoutChanged(this, changed, left, top, right, bottom);
        }
    }

    @Override
    public void onFirstDetection(MeterReadingView view) {
        // Same forwarding rule as the camera-ready event: nothing happens unless the activity
        // implements MeterReadingListener.
        Activity activity = getActivity();
        if (activity instanceof MeterReadingListener) {
            ((MeterReadingListener) activity).onFirstDetection(this);
        }
    }

    @Override
    public void onScanReadings(MeterReadingView view, List<MeterReadingResult> results, Bitmap image, Metadata metadata) {
        // The results list, image and metadata are passed through to the activity as they are; the
        // fragment keeps no reference to them.
        Activity activity = getActivity();
        if (activity instanceof MeterReadingListener) {
            ((MeterReadingListener) activity).onScanReadings(this, results, image, metadata);
        }
    }

    @Override
    public void onScanBarcodes(MeterReadingView view, List<BarcodeReadingResult> results, Bitmap image, Metadata metadata) {
        // Barcodes use a separate interface, so an activity can receive readings, barcodes or
        // both, depending on which listeners it implements.
        Activity activity = getActivity();
        if (activity instanceof BarcodeReadingListener) {
            ((BarcodeReadingListener) activity).onScanBarcodes(this, results, image, metadata);
        }
    }
}
