package com.lorlebex.meterreading;

import android.graphics.Rect;

import java.util.List;

/**
 * Metadata for a scanning result.
 *
 */
public class Metadata {

    /**
     * Create a scanning result metadata object.
     *
     * @param recognizedMeterAppearance Type of meter detected.
     * @param torchOn                   Flag indicating if the torch was on.
     * @param zoom                      Zoom factor used for scanning.
     * @param detectedRegions           Detected regions.
     * @param secondsSinceStart         Seconds since the start of scanning.
     * @param secondsSinceDetection     Seconds since the detection.
     * @param frameNumber               Number of the frame.
     * @param captureType               Kind of capture that produced the result.
     * @param regionOfInterest          The region of interest used during detection.
     */

    public Metadata(final MeterAppearance recognizedMeterAppearance,
                    final boolean torchOn,
                    final double zoom,
                    final List<ContentRegion> detectedRegions,
                    final double secondsSinceStart,
                    final double secondsSinceDetection,
                    final int frameNumber,
                    final CaptureType captureType,
                    final Rect regionOfInterest) {
        // References are stored as given, so later changes the caller makes to the list or the
        // Rect show through this object.
        this.recognizedMeterAppearance = recognizedMeterAppearance;
        this.torchOn = torchOn;
        this.zoom = zoom;
        this.detectedRegions = detectedRegions;
        this.secondsSinceStart = secondsSinceStart;
        this.secondsSinceDetection = secondsSinceDetection;
        this.frameNumber = frameNumber;
        this.captureType = captureType;
        this.regionOfInterest = regionOfInterest;
    }


    /**
     * Kind of capture that produced the result.
     */
    public enum CaptureType{

        /**
         * Indicates which condition produced the result: a reading, one of the timeouts, or a
         * manual capture.
         */
        OCR,
        TIMEOUT_UNREADABLE_COUNTER,
        TIMEOUT_AFTER_LAST_DETECTION,

        TIMEOUT,
        MANUAL
    }

    public final MeterAppearance recognizedMeterAppearance;
    public final boolean torchOn;
    public final double zoom;

    public final List<ContentRegion> detectedRegions;

    public final double secondsSinceStart;
    public final double secondsSinceDetection;

    public final int frameNumber;

    public final CaptureType captureType;

    /**
     * The region of interest (ROI) applied during detection.
     */
    public final Rect regionOfInterest;
}
