package com.lorlebex.meterreading;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Receives the readings that a {@link MeterReadingView} scans, on the main thread.
 */
public interface MeterReadingViewListener extends CameraViewListener {

    /** A counter was detected for the first time in this scan. */
    void onFirstDetection(MeterReadingView view);

    void onScanReadings(MeterReadingView view, List<MeterReadingResult> results, Bitmap image, Metadata metadata);
}
