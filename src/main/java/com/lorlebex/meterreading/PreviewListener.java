/*
 * Callbacks from preview views. In the shown code, onFrame arrives on a timer or executor thread,
 * onTap from touch handling, and onStateChanged from a failed preview start.
 */
package com.lorlebex.meterreading;

/**
 * Used to receive callbacks about camera and input state changes.
 */
interface PreviewListener {
    void onCameraReady(MeterReadingView2 source);
    void onCameraStarted(MeterReadingView2 source);
    void onCameraStopped(MeterReadingView2 source);
    void onFrame(MeterReadingView2 source, YuvFrame frame);
    void onTap(MeterReadingView2 source, float x, float y);
    void onStateChanged(MeterReadingView2 source, CameraState state);
    void onLayoutChanged(MeterReadingView2 source, boolean changed, int l, int t, int r, int b);
}
