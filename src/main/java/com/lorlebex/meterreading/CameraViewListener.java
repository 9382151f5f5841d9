package com.lorlebex.meterreading;

/**
 * Hears of the camera of a {@link MeterReadingView}: ready to scan, failed to open, laid out anew.
 */
public interface CameraViewListener {

    void onCameraViewCameraReady(MeterReadingView view);

    void onCameraViewCameraError(MeterReadingView view);

    void onCameraViewLayoutChanged(MeterReadingView view, boolean changed, int left, int top, int right, int bottom);
}
