package com.lorlebex.meterreading;

import android.graphics.Bitmap;

import java.nio.IntBuffer;
import java.util.ArrayList;

/**
 * Native meter reader.
 * Frames are passed via #detect, results are fetched with #fetchResult and accessed via #getResults.
 *
 */
class MeterReaderMultiThread {

    /**
     * Stays null until the first fetchResult that finds a result ready.
     */
    private ArrayList<ContentRegion> bestEffortRegions;

    /**
     * Error situation, if applicable.
     */
    public enum ReadingError {
        /**
         * Set in fetchResult from the native code: 0 is no error, 1 invalid configuration, 2
         * license expired, anything else unknown.
         */
        NO_ERROR,
        LICENSE_EXPIRED,
        INVALID_CONFIGURATION,
        UNKNOWN,
    }

    private static native long nativeCreateMeterReaderMultiThread(int threads);

    private static native long nativeCreateImageBuffer();

    private static native long nativeCreateResultObject();

    private static native boolean nativeSetMeterAppearance(
            long readerHandle,
            String meterAppearance
    );

    private static native boolean nativeIsFullConfigurationValid(
            String meterAppearance,
            int detectionMask,
            int numDigits,
            int numMechanicals
    );

    private static native void nativeDetect(
            long readerHandle,
            long imageBuffer,
            long threadImageBuffer,
            byte[] data,
            int width,
            int height,
            int[] resultImageBuffer,
            int rotationInt,
            int detectionMask,
            int numDigits,
            int numMechanicals
    );

    private static native boolean nativeCheckAndGetResultObject(
            long readerHandle,
            long resultHandle,
            int detectionMask,
            int numDigits,
            int numMechanicals
    );

    private static native int nativeGetResultError(long resultHandle);

    private static native int[] nativeGetResultImageDimensions(long resultHandle);

    private static native void nativeGetResultImage(
            long resultHandle,
            int[] resultImageBuffer
    );

    private static native ArrayList<ContentRegion> nativeGetResults(long resultHandle);

    /**
     * Get the last set of detected meter regions
     */
    private static native ArrayList<ContentRegion> nativeGetLastRegions(long resultHandle);

    /**
     * Get the recognized meter appearance as string
     */
    private static native String nativeGetRecognizedMeterAppearanceString(long resultHandle);


    private static native float nativeGetRuntime(long resultHandle);

    private static native void nativeDestroyResultObject(long resultHandle);

    private static native void nativeDestroyImageBuffer(long imageBuffer);

    private static native void nativeDestroyMeterReaderManager(long readerHandle);

    private static native void nativeCancelMeterReading(long handle);

    private static native float nativeGetFps(long resultHandle);

    private ArrayList<ContentRegion> results;
    private ArrayList<ContentRegion> lastRegions;
    private Bitmap resultImage;
    private ReadingError error = ReadingError.NO_ERROR;
    private MeterAppearance recognizedAppearance = MeterAppearance.INVALID;
    private int[] resultPixels = null;
    private float runtime = 0.0f;
    /**
     * A handle of 0 means not allocated or already released; releaseNatives skips those.
     */
    private long readerHandle = 0;
    private long resultHandle = 0;
    private long imageBufferA;
    private long imageBufferB;

    /**
     * Creates the reader, the result object and the image buffers.
     *
     * @param numberOfThreads Number of threads used for reading.
     * @throws IllegalArgumentException if the native reader rejects the arguments.
     */
    public MeterReaderMultiThread(final int numberOfThreads) throws IllegalArgumentException {

        // Four native objects are created here. releaseNatives destroys the result object and both
        // buffers first and the reader last.
        this.readerHandle = nativeCreateMeterReaderMultiThread(numberOfThreads);

        this.resultHandle = nativeCreateResultObject();

        // The two buffers go to nativeDetect as imageBuffer and threadImageBuffer.
        this.imageBufferA = nativeCreateImageBuffer();
        this.imageBufferB = nativeCreateImageBuffer();

    }

    private void releaseNatives() {

        // Each handle is zeroed after it is destroyed, so a repeated call destroys nothing twice.
        if (this.resultHandle != 0) {
            nativeDestroyResultObject(this.resultHandle);
            this.resultHandle = 0;
        }

        if (this.imageBufferA != 0) {
            nativeDestroyImageBuffer(this.imageBufferA);
            this.imageBufferA = 0;
        }

        if (this.imageBufferB != 0) {
            nativeDestroyImageBuffer(this.imageBufferB);
            this.imageBufferB = 0;
        }

        if (this.readerHandle != 0) {

            nativeDestroyMeterReaderManager(this.readerHandle);
            this.readerHandle = 0;
        }

    }

    private void updateResultImage() {

        int[] dimensions = nativeGetResultImageDimensions(this.resultHandle);
        int width = dimensions[0], height = dimensions[1];
        // The pixel array is reused while the pixel count is unchanged. Example: 640 x 480 needs
        // 307200 ints.
        if (this.resultPixels == null || this.resultPixels.length != width * height) {
            this.resultPixels = new int[width * height];
        }
        nativeGetResultImage(this.resultHandle, this.resultPixels);
        // The bitmap is rebuilt whenever either dimension changes, even when the pixel count is
        // the same (640 x 480 after 480 x 640).
        if (this.resultImage == null || this.resultImage.getWidth() != width || this.resultImage.getHeight() != height) {
            this.resultImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // Pixels from the native result image are copied into the bitmap, which is reused across
        // fetches.
        this.resultImage.copyPixelsFromBuffer(IntBuffer.wrap(this.resultPixels));
    }

    public boolean setMeterAppearance(final String meterAppearance) {
        return nativeSetMeterAppearance(readerHandle, meterAppearance);
    }

    /**
     * Get current best effort detected regions.
     *
     * @return The list of ContentRegion with the best effort detections.
     */
    public ArrayList<ContentRegion> getBestEffortRegions() {
        return this.bestEffortRegions;
    }

    /**
     * Access the resulting image of the last fetched result.
     *
     */
    public Bitmap getResultImage() {
        return this.resultImage;
    }

    /**
     * Get potential error that happened during reading.
     */
    public ReadingError getError() {
        return this.error;
    }

    /**
     * Get MeterAppearance currently recognized.
     */
    public MeterAppearance getRecognizedAppearance() {
        return this.recognizedAppearance;
    }

    /**
     * Get the last detected content regions.
     */
    public ArrayList<ContentRegion> getLastRegions() {
        return this.lastRegions;
    }

    /**
     * Destroy the native objects associated with the MeterReaderMultiThread instance
     */
    @Override
    public void finalize() throws Throwable {
        // This is the only place the native objects are released.
        this.releaseNatives();

        super.finalize();
    }

    /**
     * Get the result regions of the last fetched result.
     */
    public ArrayList<ContentRegion> getResults() {
        return this.results;
    }

    /**
     * Get the runtime reported with the last fetched result.
     */
    public float getRuntime() {
        return this.runtime;
    }

    /**
     * Check if a configuration is valid.
     *
     * @param meterAppearance Meter appearance to check.
     * @param detectionMask   Detection mask to check.
     * @param numDigits       Number of digits.
     * @param numMechanicals  Number of mechanicals.
     * @return true if the configuration is valid.
     */
    public static boolean isConfigurationValid(final MeterAppearance meterAppearance,
                                               final int detectionMask,
                                               final int numDigits,
                                               final int numMechanicals) {
        // An INVALID appearance is accepted only with detection mask 0 and is decided without the
        // native check; digit and mechanical counts are ignored. A null appearance throws
        // NullPointerException on the next line.
        if (meterAppearance == MeterAppearance.INVALID) {
            return detectionMask == 0; // only admit 0 in that case
        }

        return nativeIsFullConfigurationValid(meterAppearance.getStringValue(), detectionMask, numDigits, numMechanicals);
    }

    /**
     * Pass a YUV frame to the reader to detect contained regions.
     *
     * @param yuvFrame            Current video frame.
     * @param resultImageBuffer   Integer array used for storing the result image of detection.
     * @param detectionMask       The active detection mask.
     * @param numDigits           Number of digits to be scanned.
     * @param numMechanicals      Number of mechanicals to be scanned.
     */
    public void detect(
            final YuvFrame yuvFrame,
            final int[] resultImageBuffer,
            final int detectionMask,
            final int numDigits,
            final int numMechanicals) {
        // The frame bytes are passed together with their width, height and rotation. The two image
        // buffers are the ones created in the constructor.
        nativeDetect(
                this.readerHandle,
                this.imageBufferA,
                this.imageBufferB,
                yuvFrame.getData(),
                yuvFrame.getWidth(),
                yuvFrame.getHeight(),
                resultImageBuffer,
                yuvFrame.getRotation(),
                detectionMask,
                numDigits,
                numMechanicals
        );
    }


    /**
     * Fetch the latest detection result.
     *
     * @return true if a result was available and has been fetched, false otherwise.
     */
    public boolean fetchResult(int detectionMask,
                               int numDigits, int numMechanicals) {
        // When no result is ready, every field keeps the values from the previous fetch.
        final boolean result_ready = nativeCheckAndGetResultObject(
                this.readerHandle,
                this.resultHandle,
                detectionMask,
                numDigits,
                numMechanicals
        );
        if (result_ready) {
            int error_code = nativeGetResultError(this.resultHandle);
            // We map the error to the enumeration
            if (error_code == 0) {
                this.error = ReadingError.NO_ERROR;
            } else if (error_code == 1) {
                this.error = ReadingError.INVALID_CONFIGURATION;
            } else if (error_code == 2) {
                this.error = ReadingError.LICENSE_EXPIRED;
            } else {
                this.error = ReadingError.UNKNOWN;
            }

            // Results, regions, appearance, image and runtime are all read from the same native
            // result object, so they belong to one result.
            this.results = nativeGetResults(this.resultHandle);

            this.lastRegions = nativeGetLastRegions(this.resultHandle);

            this.bestEffortRegions = nativeGetBestEffort(this.resultHandle);

            // An appearance string without a matching constant throws here, after the error and
            // region lists are updated but before the image and runtime are.
            this.recognizedAppearance = MeterAppearance.meterAppearanceFromString(nativeGetRecognizedMeterAppearanceString(resultHandle));

            this.updateResultImage();

            this.runtime = nativeGetRuntime(this.resultHandle);
            nativeGetFps(this.resultHandle);
        }
        return result_ready;
    }

    /**
     * Passes the reader handle to the native cancel call.
     */
    public void cancelReading() {

        nativeCancelMeterReading(this.readerHandle);
    }

    private static native ArrayList<ContentRegion> nativeGetBestEffort(long readerHandle);
}
