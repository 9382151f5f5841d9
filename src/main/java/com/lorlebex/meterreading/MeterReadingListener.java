package com.lorlebex.meterreading;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Receives the camera state and the readings of a {@link MeterReadingFragment}; its activity
 * implements it.
 */
public interface MeterReadingListener {

    void onCameraReady(MeterReadingFragment fragment);

    void onLayoutChanged(MeterReadingFragment fragment, boolean changed, int l, int t, int r, int b);

    void onFirstDetection(MeterReadingFragment fragment);

    void onScanReadings(MeterReadingFragment fragment, List<MeterReadingResult> results, Bitmap image, Metadata metadata);
}
