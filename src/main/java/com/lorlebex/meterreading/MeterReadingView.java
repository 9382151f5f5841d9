package com.lorlebex.meterreading;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * View that shows the camera feed and reads meters and barcodes from it.
 */
public final class MeterReadingView extends FrameLayout {

    /**
     * Used when setting metadata that will be adjusted automatically.
     *
     * <p>
     * Available for the following methods:
     * <ul>
     *     <li>{@link MeterReadingView#setNumberOfCounters(int)}</li>
     * </ul>
     * </p>
     */
    public static final int AUTOMATIC = -999;

    /**
     * Used when setting metadata that results in invalid configuration.
     *
     * <p>
     * Available for the following methods:
     * <ul>
     *     <li>{@link MeterReadingView#setNumberOfCounters(int)} </li>
     * </ul>
     * </p>
     */
    public static final int INVALID = -1000;

    private static final String logTag = MeterReadingView.class.getName();

    /**
     * True if {@link #isArchitectureSupported()} has been called, else false
     */
    private static boolean architectureChecked = false;

    /**
     * Loaded once, when the class is initialised; every instance shares the result.
     */
    private static final boolean nativeLibraryLoaded = NativeLibraryHelper.loadLibraries();

    // Visualisation modes
    private VisualizationMode meterVisualizationMode = VisualizationMode.Rectangle;
    private VisualizationMode barcodeVisualizationMode = VisualizationMode.Line;


    private ErrorDialog errorDialog = null;
    private int autoFocusPause = 4;
    private boolean autoFocusDisabled = false;

    // Meter Configuration
    private MeterAppearance meterAppearance = MeterAppearance.MECHANICAL_BLACK;
    /**
     * INVALID until set, which keeps the camera muted and reading unsuccessful until a count is
     * given.
     */
    private int integerDigits = INVALID, fractionDigits = INVALID, numberOfCounters = INVALID;

    private boolean torchOn = false, torchAutoMode = true;
    private boolean resultsOverlayVisible = true;

    private CaptureAnimation meterCaptureAnimation = CaptureAnimation.FLASH;
    private CaptureAnimation barcodeCaptureAnimation = CaptureAnimation.NONE;

    // Performance Monitoring
    private int processorCount = 2;
    /**
     * startFrameCount and processStartSeconds mark the start of the current FPS window.
     */
    private int startFrameCount = 0;
    private double processStartSeconds = 0;
    private double fpsActual = 0, frameDuration = 0;
    private int processedPixelBuffers = 0;

    // Reading
    private boolean readingActive = false;
    private boolean manualCapturePending = false;
    private double firstDetectionTime = 0;
    private final ElapsedTimer autoFocusClock = new ElapsedTimer();
    private final ElapsedTimer elapsedClock = new ElapsedTimer();

    private double unreadableTimeout = 0;
    private double lastDetectionTimeout = 0;
    private double timeout = 0;
    private final ElapsedTimer unreadableClock = new ElapsedTimer();
    private final ElapsedTimer detectionClock = new ElapsedTimer();

    private ArrayList<ContentRegion> pendingRegions = null, candidateRegions, detectedRegions;
    private Rect lastRect;
    private Bitmap resultImage = null;
    private String hint = "";
    private MeterAppearance recognizedAppearance = MeterAppearance.INVALID;

    /**
     * roiInsets are in view pixels, while regionOfInterest is in video coordinates.
     */
    private Rect roiInsets = new Rect();
    private Rect regionOfInterest = null;
    private Rect topRect, leftRect, rightRect, bottomRect;
    private boolean showRegionOfInterest = false;

    private Bitmap dotPattern;

    private MeterReadingView2 cameraView;
    private MeterReaderMultiThread readerThread;
    private CameraState cameraState;
    private boolean cameraStateQueried;
    private CameraViewListener cameraViewListener;
    private MeterReadingViewListener meterReadingListener;
    private BarcodeReadingViewListener barcodeReadingListener;
    private VisualizationView resultsLayer, barcodeLayer;
    private LinearLayout pauseIcon;
    private Paint roiBorderPaint, roiDisinterestPaint;
    private CameraViewCallbacks cameraCallback = new CameraViewCallbacks();
    private boolean debugOverlayVisible = false;
    private List<Detector> barcodeReaders = new ArrayList<>();
    private List<DetectionTask> readerTasks = new ArrayList<>();
    /**
     * True while a batch of barcode tasks is running; cleared when the last task reports or tasks
     * are cancelled.
     */
    private boolean barcodeTaskRunning = false;
    private ArrayList<BarcodeFormat> barcodeFormats = new ArrayList<>();
    private List<ContentRegion> barcodeRegions;

    /**
     * Create a new MeterReadingView
     *
     * @param context The context in which the MeterReadingView should exist (e.g. parent).
     * @param imageResourceId The resource id of an image to be used instead of the live camera feed
     */
    public MeterReadingView(Context context, int imageResourceId) {
        super(context);

        init();
        // The decoded image replaces the camera feed.
        cameraView = new BitmapPreview(context);
        ((BitmapPreview) cameraView).setBitmap(BitmapFactory.decodeResource(getResources(), imageResourceId));

        initFromAttributes(null);
    }

    /**
     * Create a new MeterReadingView
     *
     * @param context The context in which the MeterReadingView should exist (e.g. parent).
     * @param videoAssetName The name of the asset of the video to be used instead of the live camera feed
     */
    public MeterReadingView(Context context, String videoAssetName) {
        super(context);
        init();
        cameraView = new VideoMeterReadingView(context, videoAssetName);
        initFromAttributes(null);
    }

    /**
     * Create a new MeterReadingView that uses the live camera feed.
     *
     * @param context The context in which the MeterReadingView should exist
     */
    public MeterReadingView(Context context) {
        super(context);

        init();

        cameraView = new CameraPreview(context);

        initFromAttributes(null);
    }

    public MeterReadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

        // A videoAssetName attribute selects the video source; otherwise the live camera is used.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MeterReadingView,
                0, 0);
        try {
            String videoAssetName = a.getString(R.styleable.MeterReadingView_videoAssetName);
            if (videoAssetName != null) {
                cameraView = new VideoMeterReadingView(context, attrs);
            }
        } finally {
            a.recycle();
        }

        if (cameraView == null) {
            cameraView = new CameraPreview(context, attrs);
        }

        initFromAttributes(attrs);
    }

    /**
     * Used to animate the camera overlay when a new image has been captured.
     */
    public enum CaptureAnimation {
        NONE,
        FLASH,
    }

    /**
     * Receives camera events and barcode task results for this view. Frame and result callbacks
     * may come off the main thread, so listener calls and overlay updates are posted to the main
     * looper.
     */
    public class CameraViewCallbacks implements DetectionTask.ResultListener, PreviewListener {

        private CameraViewCallbacks() {
        }

        /**
         * @param cameraView to be used
         * @param cameraState to report the state
         */
        @Override
        public void onStateChanged(MeterReadingView2 cameraView, CameraState cameraState) {
            setCameraState(cameraState);

            if (cameraViewListener != null) {
                cameraViewListener.onCameraViewCameraError(MeterReadingView.this);
            }

            // The built-in alert is shown only if the app has not called getCameraState() since
            // this state was set. Pressing OK finishes the hosting Activity when the context is
            // one.
            if (!cameraStateQueried) {
                AlertDialog alert = new AlertDialog.Builder(getContext()).create();
                alert.setCancelable(false);
                alert.setMessage("Could not access device camera. " +
                        "It appears that your device does not have a camera or it is locked.");
                alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        if (getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    }
                });
                alert.show();
            }
        }

        /**
         * @param cameraView to be started
         */
        @Override
        public void onCameraStarted(MeterReadingView2 cameraView) {
            Logger.logInfo(logTag, "onStart(CameraView)");

            // Reading starts only if the native library loaded; otherwise frames are never
            // analysed.
            readingActive = nativeLibraryLoaded;

            frameDuration = 0;

            // The elapsed clock is started once and keeps running across stop and start, so
            // timeouts and elapsed seconds count from the first start.
            if (!elapsedClock.isRunning()) {
                elapsedClock.start();
            }
        }

        /**
         * @param cameraView to be ready
         */
        @Override
        public void onCameraReady(MeterReadingView2 cameraView) {
            Logger.logInfo(logTag, "onCameraViewCameraReady(CameraView)");

            setTorchOn(torchOn);

            if (autoFocusDisabled) {
                disableAutoFocus();
            } else {
                enableAutoFocus();
            }

            // Posted even when already on the main thread, so the listener runs after the current
            // callback has returned.
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (cameraViewListener != null) {
                        cameraViewListener.onCameraViewCameraReady(MeterReadingView.this);
                    }
                }
            }, true);
        }

        /**
         * Forwards a layout change of the given cameraView to the listener and refreshes the region of interest.
         *
         * @param cameraView to be used
         * @param isChanged whether the layout has changed
         * @param left Left position
         * @param top Top position
         * @param right Right position
         * @param bottom Bottom position
         */
        @Override
        public void onLayoutChanged(MeterReadingView2 cameraView, final boolean isChanged, final int left, final int top,
                                    final int right, final int bottom) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (cameraViewListener != null) {
                        cameraViewListener.onCameraViewLayoutChanged(MeterReadingView.this, isChanged, left, top, right, bottom);
                    }
                }
            }, false);

            // The ROI is recomputed right away, while the listener call is only posted.
            updateRegionOfInterest();
        }

        /**
         * @param cameraView to animate
         * @param x on screen to animate
         * @param y on screen to animate
         */
        @Override
        public void onTap(MeterReadingView2 cameraView, float x, float y) {
            Logger.logInfo(logTag, "onManualFocusStart()");
            getResultsLayer().startPulse(x, y);
        }

        /**
         * Called to report that a video frame is captured
         *
         * @param cameraView that captured the frame
         * @param yuvVideoFrame that was captured
         */
        @Override
        public void onFrame(MeterReadingView2 cameraView, YuvFrame yuvVideoFrame) {
            // readerThread stays null when the native library failed to load. Frames are then only
            // used for a pending manual capture, which reports the raw frame with whatever
            // candidates exist, padded to the requested count.
            if (readerThread == null) {
                // The explanatory text is shown only if the app never called
                // isArchitectureSupported(); an app that checked is expected to handle this case
                // itself.
                if (!architectureChecked) {
                    cameraView.setText("Meter reading is not possible.\n\nNative library could not be loaded!\n" +
                            "Maybe the processor architecture of your device is not supported:\n" +
                            "Please make sure to check\nisArchitectureSupported() method!");
                }

                if (manualCapturePending) {
                    resultImage = yuvVideoFrame.toBitmap();
                    captureManually();
                }
                return;
            }

            // regionOfInterest must already be computed by updateRegionOfInterest at this point.
            // Any change of the ROI, including the first frame while lastRect is still null,
            // cancels the reading in progress, so results found for an old ROI are dropped.
            if (!regionOfInterest.equals(lastRect)) {
                readerThread.cancelReading();
                lastRect = regionOfInterest;
            }

            // A meter appearance the reader rejects stops all processing of the frame, including
            // barcode detection. A counter count of 0 means meter reading is off, so the text is
            // cleared rather than shown as an error.
            if (!readerThread.setMeterAppearance(getMeterAppearance().getStringValue())) {
                if (getNumberOfCounters() != 0) {
                    cameraView.setText(String.format(Locale.US,
                            "Invalid Meter Configuration:%n%s \u00d7 %s.%s %s", counterLabel(getNumberOfCounters()),
                            counterLabel(getIntegerDigits()), counterLabel(getFractionDigits()),
                            getMeterAppearance().getStringValue()));
                } else {
                    cameraView.setText("");
                }
                return;
            }

            // fetchResult is true only when the reader has a new result. The statistics and
            // overlay update below run only then, not on every camera frame.
            if (readerThread.fetchResult(getIntegerDigits(), getFractionDigits(), getNumberOfCounters())) {
                processedPixelBuffers++;

                // FPS is measured over windows of more than two seconds. For example, 50 new
                // results in 2.5 s give 20 fps; the window then restarts at the current time and
                // count.
                if (elapsedClock.elapsedSeconds() - processStartSeconds > 2.0) {
                    fpsActual = (processedPixelBuffers - startFrameCount) /
                            (elapsedClock.elapsedSeconds() - processStartSeconds);
                    processStartSeconds = elapsedClock.elapsedSeconds();
                    startFrameCount = processedPixelBuffers;
                    // frameDuration feeds the debug overlay as ms per frame and as 1000 /
                    // frameDuration fps, e.g. 25 ms gives 40 fps.
                    frameDuration = readerThread.getRuntime();
                }

                // Report error
                final MeterReaderMultiThread.ReadingError error = readerThread.getError();
                final String errorMessage;
                // pendingRegions are the finished readings, detectedRegions are the regions drawn
                // on the overlay, and candidateRegions are the best-effort regions used for
                // timeout and manual reports.
                pendingRegions = readerThread.getResults();
                detectedRegions = readerThread.getLastRegions();
                candidateRegions = readerThread.getBestEffortRegions();
                Bitmap image = readerThread.getResultImage();
                if (image != null) {
                    // the returned image can be immutable, so make a deep copy of it
                    image = image.copy(Bitmap.Config.ARGB_8888, true);
                }
                // The reader's image is preferred; the camera frame is used until the reader has
                // produced one, or when the configuration is invalid.
                resultImage = image;
                if (resultImage == null
                        || error == MeterReaderMultiThread.ReadingError.INVALID_CONFIGURATION) {
                    // fall-back: no image captured by reader yet or invalid configuration
                    resultImage = yuvVideoFrame.toBitmap();
                }
                recognizedAppearance = readerThread.getRecognizedAppearance();
                lastRect = regionOfInterest;

                StringBuilder hintBuilder = new StringBuilder();
                // detectedRegions must not be null here; the hints of all regions are joined
                // without a separator for the debug overlay.
                for (ContentRegion rect : detectedRegions) {
                    hintBuilder.append(rect.hint);
                }
                hint = hintBuilder.toString();

                // While reading is inactive, results are still fetched and drawn but never
                // reported.
                if (readingActive) {
                    processDetection(getNumberOfCounters());
                }

                // Only an invalid configuration with counters requested puts text on the camera
                // view. Every other error, and no error, clears the text.
                if (error != MeterReaderMultiThread.ReadingError.NO_ERROR) {
                    if (error == MeterReaderMultiThread.ReadingError.INVALID_CONFIGURATION) {
                        if (getNumberOfCounters() != 0) {
                            errorMessage = String.format(Locale.US,
                                    "Invalid Meter Configuration: %n%s \u00d7 %s.%s %s", counterLabel(getNumberOfCounters()),
                                    counterLabel(getIntegerDigits()), counterLabel(getFractionDigits()),
                                    getMeterAppearance().getStringValue());
                        } else {
                            errorMessage = null;
                        }
                    } else {
                        errorMessage = null;
                    }
                } else {
                    errorMessage = null;
                }

                cameraView.setText(errorMessage);

                // The runnable reads detectedRegions when it runs on the main thread, not when it
                // is posted, so a newer frame may already have replaced the list.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (isResultsOverlayVisible()) {
                            getResultsLayer().updateRegions(detectedRegions);
                        } else {
                            getResultsLayer().updateRegions((List<ContentRegion>) null);
                        }
                    }
                });
            }

            // Barcode tasks run as one batch, one task per reader on the same frame. A new batch
            // starts only after onResult has removed every task of the previous batch and
            // barcodeTaskRunning is false again.
            if (readingActive) {
                // Detect Barcodes
                if (barcodeFormats != null &&
                        !barcodeFormats.isEmpty() &&
                        !barcodeTaskRunning &&
                        !barcodeReaders.isEmpty()) {
                    barcodeTaskRunning = true;
                    // If tasks are still in the list, no new batch is started even though the flag
                    // was set; onResult clears the flag when the list empties.
                    if (readerTasks.isEmpty()) {
                        for (Detector detector : barcodeReaders) {
                            readerTasks.add(new DetectionTask(detector, getRegionOfInterest(), this));
                        }
                        for (DetectionTask task : readerTasks) {
                            task.execute(yuvVideoFrame);
                        }
                    }
                }

                // The reader takes the ROI as left, top, width, height. For example, Rect(10, 20,
                // 110, 220) is passed as {10, 20, 100, 200}; null means the whole frame.
                int[] roi = getRegionOfInterest() != null? new int[] {
                        getRegionOfInterest().left, getRegionOfInterest().top,
                        getRegionOfInterest().width(), getRegionOfInterest().height()} : null;
                // Detect Meter Readings
                readerThread.detect(yuvVideoFrame, roi, getIntegerDigits(), getFractionDigits(), getNumberOfCounters());
            }
        }

        @Override
        public void onResult(DetectionTask task, final Map<BarcodeReadingResult, ContentRegion> result,
                             Bitmap bitmap) {
            // Results that arrive after reading stopped are dropped without touching the overlay
            // or the listeners.
            if (!readingActive) {
                return;
            }

            final ArrayList<BarcodeReadingResult> readings = new ArrayList<>();
            // barcodeRegions is replaced by every finished task. It only holds the regions of the
            // task that reported last, and processDetection also reads it for focus highlights.
            barcodeRegions = new ArrayList<>();

            // A null result leaves the barcode overlay untouched; an empty map clears it.
            if (result != null) {
                if (!result.isEmpty()) {
                    Logger.logInfo(logTag, String.format(Locale.US, "Found %d barcodes", result.size()));
                    for (Map.Entry<BarcodeReadingResult, ContentRegion> entry : result.entrySet()) {
                        BarcodeReadingResult reading = entry.getKey();
                        if (reading != null) {
                            readings.add(reading);
                            ContentRegion region = entry.getValue();
                            barcodeRegions.add(region);
                            Logger.logInfo(logTag, String.format(Locale.US, "%s - %s",
                                    reading.barcodeFormat.getStringValue(), reading.value));
                        }
                    }
                }
                if (isResultsOverlayVisible()) {
                    getBarcodeLayer().updateRegions(barcodeRegions);
                } else {
                    getBarcodeLayer().updateRegions((List<ContentRegion>) null);
                }
            }

            // The listener is called only when at least one code was read and an image came with
            // it. The flash is shown even if the listener is removed before the posted runnable
            // runs.
            if (barcodeReadingListener != null &&
                    !readings.isEmpty() &&
                    bitmap != null) {
                animateCapture(barcodeCaptureAnimation);
                final List<BarcodeReadingResult> resultList = readings;
                final Bitmap cbitmap = bitmap;
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (barcodeReadingListener != null) {
                            barcodeReadingListener.onScanBarcodes(
                                    MeterReadingView.this,
                                    resultList,
                                    drawDotPattern(cbitmap),
                                    new Metadata(
                                            MeterAppearance.INVALID,
                                            isTorchOn(),
                                            cameraView.getScaleFactor(),
                                            barcodeRegions,
                                            getElapsedSeconds(),
                                            0,
                                            getProcessedPixelBufferCount(),
                                            Metadata.CaptureType.OCR,
                                            lastRect));
                        }
                    }
                }, false);
            }

            // Removing the task from the list is what allows the next batch; the flag becomes
            // false once the last task of the batch has reported.
            readerTasks.remove(task);
            barcodeTaskRunning = !readerTasks.isEmpty();
        }

        /**
         * @param cameraView to be stopped
         */
        @Override
        public void onCameraStopped(MeterReadingView2 cameraView) {
            // Stops reporting first, then cancels barcode tasks and the reading in progress; the
            // camera itself is not touched.
            readingActive = false;

            cancelReadingTasks();
            stopReaderThread();
        }
    }

    public class ErrorDialog extends AlertDialog {

        /**
         * @param context to be used
         */
        public ErrorDialog(Context context) {
            super(context);
        }

        /**
         * Clears the reference to this dialog once it stops.
         */
        @Override
        public void onStop() {
            super.onStop();
            // Clearing the field lets processDetection and reportResults continue once the dialog
            // is gone.
            errorDialog = null;
        }
    }

    /**
     * Specifies the appearance of the meter on the scale plate or dial.
     *
     * @return this MeterAppearance
     */
    public MeterAppearance getMeterAppearance() {
        return meterAppearance;
    }

    /**
     * Specifies the appearance of the meter on the scale plate or dial.
     *
     * @param appearance Specifies the meter appearance
     */
    public void setMeterAppearance(MeterAppearance appearance) {
        this.meterAppearance = appearance;

        // In auto mode the torch turns on for the LCD appearances and off for every other
        // appearance.
        if (torchAutoMode) {
            setTorchOn(isLcdAppearance(appearance));
        }
    }

    /**
     * Specifies the number of digits of the integer part (i.e., left of the decimal point)
     * of each counter.
     *
     * @return The number of digits of the integer part.
     */
    public int getIntegerDigits() {
        return integerDigits;
    }

    /**
     * Specifies the number of digits of the integer part (i.e., left of the decimal point)
     * of each counter.
     *
     * @param integerDigits The number of digits of the integer part.
     */
    public void setIntegerDigits(int integerDigits) {
        this.integerDigits = integerDigits;
    }

    /**
     * Specifies the number of digits of the fraction part (i.e., right of the decimal point)
     * of each counter.
     *
     * @return This value of the number of digits of the fraction part.
     */
    public int getFractionDigits() {
        return fractionDigits;
    }

    /**
     * Specifies the number of digits of the fraction part (i.e., right of the decimal point)
     * of each counter.
     *
     * @param fractionDigits The number of digits of the fraction part.
     */
    public void setFractionDigits(int fractionDigits) {
        this.fractionDigits = fractionDigits;
    }

    /**
     * Specifies the required number of counters to find on the scale/dial of the meter.
     *
     * @return This number of counters
     */
    public int getNumberOfCounters() {
        return numberOfCounters;
    }

    /**
     * Specifies the required number of counters to find on the scale/dial of the meter. Use
     * the {@link #AUTOMATIC} (-999) value to let the library decide about the number of counters.
     *
     * @param numberOfCounters Number of counters to find on the meter
     */
    public void setNumberOfCounters(int numberOfCounters) {
        // 0 turns the meter overlay off and mutes the camera view; AUTOMATIC is non-zero, so it
        // keeps the overlay on.
        this.numberOfCounters = numberOfCounters;

        if (numberOfCounters != 0 && isResultsOverlayVisible()) {
            getResultsLayer().setMode(meterVisualizationMode);
        } else {
            getResultsLayer().setMode(VisualizationMode.None);
        }

        refreshCameraConfig();
    }

    /**
     * @return Returns the torchOn.
     */
    public boolean isTorchOn() {
        // Refreshes the cached flag from the camera, so the saved state matches the hardware.
        torchOn = cameraView.isFlashOn();

        return this.torchOn;
    }

    /**
     * @return This if the torch mode if on automatic.
     */
    public boolean isTorchAutoMode() {
        return torchAutoMode;
    }

    /**
     * Specifies if the torch should be automatically enabled depending on the specified
     * appearance of the meter.
     *
     * @see #getMeterAppearance()
     * @param torchAutoMode If true, the torch will be automatically enabled depending on the meter appearance.
     *                      Otherwise, no automatic behaviour is applied and the {@link #setTorchOn(boolean)}
     *                      method can be used to enable or disable the torch.
     */
    public void setTorchAutoMode(boolean torchAutoMode) {
        this.torchAutoMode = torchAutoMode;

        if (torchAutoMode) {
            setTorchOn(isLcdAppearance(meterAppearance));
        }
    }

    /**
     * @return Whether the current device has a torch.
     */
    public boolean hasTorch() {
        return cameraView.hasTorch();
    }

    /**
     * @param enable Specifies whether the torch should be enabled or not.
     * @return {@code true} if the torch was enabled successfully, or {@code false} otherwise.
     */
    public boolean setTorchOn(boolean enable) {
        // The requested state is stored even when the camera refuses it; isTorchOn() later reads
        // the real state back.
        torchOn = enable;
        return cameraView.setFlashEnabled(enable);
    }

    /**
     * @return Whether the detection results are currently displayed.
     */
    public boolean isResultsOverlayVisible() {
        return resultsOverlayVisible;
    }

    /**
     * Specifies whether scanning results should be displayed or visualized on the overlay
     * of the view.
     *
     * @param resultsOverlayVisible Whether detection results should be visualized.
     */
    public void setResultsOverlayVisible(boolean resultsOverlayVisible) {
        this.resultsOverlayVisible = resultsOverlayVisible;

        if (!resultsOverlayVisible) {
            getBarcodeLayer().setMode(VisualizationMode.None);
            getResultsLayer().setMode(VisualizationMode.None);
        } else {
            // Reapplies the layer modes through the setters. The barcode call passes the formats
            // of the current readers, which recreates the readers.
            setNumberOfCounters(getNumberOfCounters());
            setBarcodeFormats(getBarcodeFormats());
        }
    }

    /**
     * @return {@code true} indicates that debug information is displayed on the overlay of this view
     */
    public boolean isDebugOverlayVisible() {
        return cameraView.isDebugOverlayVisible();
    }

    /**
     * Indicates whether debug information should be displayed on the overlay of the view, or not.
     *
     * @param debugOverlayVisible {@code true} to enable debug overlay, {@code false} otherwise.
     */
    public void setDebugOverlayVisible(boolean debugOverlayVisible) {
        this.debugOverlayVisible = debugOverlayVisible;
        cameraView.setDebugOverlayVisible(debugOverlayVisible);
    }

    /**
     * Same as {@link #setDebugOverlayVisible(boolean)}.
     *
     * @param showDebugInfos {@code true} to enable debug overlay, {@code false} otherwise.
     */
    public void setShowDebugInfos(boolean showDebugInfos) {
        cameraView.setDebugOverlayVisible(showDebugInfos);
    }

    /**
     * Returns the barcode formats of the currently available barcode readers.
     *
     * @return List of barcode formats
     */
    public ArrayList<BarcodeFormat> getBarcodeFormats() {
        // Lists the formats configured on the current readers, not the requested ones. A format
        // served by both readers appears twice, and the list is empty when there are no readers.
        ArrayList<BarcodeFormat> formats = new ArrayList<>();
        if (barcodeReaders.isEmpty()) {
            return formats;
        }
        for (Detector detector : barcodeReaders) {
            if (detector.isAvailable() && detector.getFormats() != null) {
                formats.addAll(detector.getFormats());
            }
        }

        return formats;
    }

    /**
     * Determines which barcode or 2D-code formats should be scanned.
     *
     * @param barcodeFormats List of barcode formats
     */
    public void setBarcodeFormats(ArrayList<BarcodeFormat> barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
        Logger.logInfo(logTag, "Setting barcode format(s) to: " + barcodeFormats);

        // A null or empty list keeps the previous readers, but onFrame then starts no barcode
        // tasks because barcodeFormats is empty.
        if (getContext() != null &&
            barcodeFormats != null &&
            !barcodeFormats.isEmpty()) {
            cancelReadingTasks();
            for (Detector detector : barcodeReaders) {
                detector.close();
            }
            barcodeReaders = createBarcodeReaders(barcodeFormats);
        }

        if (barcodeFormats == null || barcodeFormats.isEmpty() || !isResultsOverlayVisible()) {
            getBarcodeLayer().setMode(VisualizationMode.None);
        } else {
            getBarcodeLayer().setMode(barcodeVisualizationMode);
        }
    }

    /**
     * @return the barcode formats supported by the available barcode readers of this device.
     */
    public ArrayList<BarcodeFormat> getAvailableBarcodeFormats() {
        ArrayList<BarcodeFormat> list = new ArrayList<>();
        // An empty request still builds the BarcodeDecoder, so the formats of every available
        // reader are listed.
        List<Detector> readers = createBarcodeReaders(new ArrayList<BarcodeFormat>());
        if (readers == null) {
            return list;
        }
        for (Detector detector : readers) {
            if (detector.isAvailable()) {
                list.addAll(detector.getSupportedFormats());
            }
            detector.close();
        }
        return list;
    }

    /**
     * Indicates whether Bluetooth data collection devices (HBD) can be connected or not.
     *
     * @return {@code true} indicates that connecting a Bluetooth device is enabled.
     */
    public boolean getHbd() {
        return cameraView.isOverlayVisible();
    }

    /**
     * Enables or disables the Bluetooth data collection devices (HBD).
     *
     * @param enableHbd {@code true} enables connecting a Bluetooth device.
     */
    public void setHbd(boolean enableHbd) {
        cameraView.setOverlayVisible(enableHbd);
    }

    /**
     * @return the capture animation of barcode scans
     * @see #setBarcodeFormats(ArrayList)
     */
    public CaptureAnimation getBarcodeCaptureAnimation() {
        return barcodeCaptureAnimation;
    }

    /**
     * @param barcodeCaptureAnimation specifies how the visual representation of this view should be
     *                                        animated when a barcode scan is completed.
     * @see #setBarcodeFormats(ArrayList)
     */
    public void setBarcodeCaptureAnimation(CaptureAnimation barcodeCaptureAnimation) {
        this.barcodeCaptureAnimation = barcodeCaptureAnimation;
    }

    /**
     * @return the capture animation of meter scans
     * @see #getMeterAppearance()
     * @see #getNumberOfCounters()
     */
    public CaptureAnimation getMeterReadingCaptureAnimation() {
        return meterCaptureAnimation;
    }

    /**
     * @param meterCaptureAnimation specifies how the visual representation of this view should be
     *                                        animated when a reading scan is completed.
     * @see #getMeterAppearance()
     * @see #getNumberOfCounters()
     */
    public void setMeterReadingCaptureAnimation(CaptureAnimation meterCaptureAnimation) {
        this.meterCaptureAnimation = meterCaptureAnimation;
    }

    /**
     * Specifies the region of interest (ROI) of the main view, using the insets of the rectangle
     * relative to the view's bounds (in view's pixels).
     *
     * @param insets indicates the position of the ROI of input screen capture video frames,
     *              @see #setShowRegionOfInterest(boolean)
     *
     * @return {@code true} if the insets were set, {@code false} if an inset is negative or
     *         the insets are larger than the actual view dimensions.
     */
    public boolean setRegionOfInterestInsets(Rect insets) {
        // Makes sure that region of interest does not scale higher than the View
        if (insets.left < 0 || insets.top < 0 ||
                insets.right < 0 || insets.bottom < 0) {
            return false;
        }
        // Opposite insets may together equal the view size, which leaves an empty ROI. For
        // example, on a 1080 px wide view, left 500 and right 580 are accepted, but right 600 is
        // rejected.
        if (insets.left + insets.right > getWidth() ||
                insets.top + insets.bottom > getHeight()) {
            return false;
        }

        roiInsets = insets;

        updateRegionOfInterest();
        return true;
    }

    /**
     * Specifies the region of interest (ROI) of the main view, using insets given as fractions
     * of the view's width and height.
     *
     * @param insets relative insets, each in [0, 1)
     * @return {@code true} if the insets were set, {@code false} if an inset is negative or
     *         opposite insets add up to 1 or more.
     */
    public boolean setRegionOfInterestRelativeInsets(RectF insets) {
        if (insets.left < 0.0f || insets.top < 0.0f ||
                insets.right < 0.0f || insets.bottom < 0.0f) {
            return false;
        }
        // Relative insets must leave a non-empty area: 0.4 plus 0.6 is rejected.
        if (insets.left + insets.right >= 1.0f ||
                insets.top + insets.bottom >= 1.0f) {
            return false;
        }

        // The fractions are turned into pixels of the current size. For example, 0.1 of 1080 is
        // 108. Before the first layout the size is 0, so every inset becomes 0.
        roiInsets = new Rect(Math.round(insets.left * getWidth()), Math.round(insets.top * getHeight()),
                Math.round(insets.right * getWidth()), Math.round(insets.bottom * getHeight()));

        updateRegionOfInterest();
        return true;
    }

    /**
     * Returns the insets (in view's pixels) of the region of interest (ROI) of the main view.
     *
     * @return the insets of the ROI
     */
    public final Rect getRegionOfInterestInsets() {
        return roiInsets;
    }

    /**
     * @return the region of interest in video coordinates, or {@code null} if it has not been computed yet.
     */
    public final Rect getRegionOfInterest() {
        return regionOfInterest;
    }

    /**
     * Indicates whether the view of the ROI on the main-view should be visible, or not.
     * @return {@code true} if the ROI is visible, {@code false} otherwise.
     */
    public boolean getShowRegionOfInterest() {
        return showRegionOfInterest;
    }

    /**
     * Determines whether the ROI on the main-view should be visible, or not.
     * @param showRegionOfInterest Indicates the visibility of the region of interest of the screen capture.
     */
    public void setShowRegionOfInterest(boolean showRegionOfInterest) {
        this.showRegionOfInterest = showRegionOfInterest;
    }

    /**
     * Sets the {@code border color} for the region of interest of this view.<br>
     *
     * Has no effect if {@link #getShowRegionOfInterest()} returns false.
     *
     * @param color indicates the color to be used for the border of ROI rect
     *              @see #setShowRegionOfInterest(boolean)
     */
    public void setRegionOfInterestBorderColor(int color) {
        roiBorderPaint.setColor(color);
        postInvalidate();
    }

    /**
     * Same as {@link #setRegionOfInterestBorderColor(int)}.
     *
     * @param color indicates the color to be used for the border of ROI rect
     */
    @Deprecated
    public void setRegionOfInterestColor(int color) {
        setRegionOfInterestBorderColor(color);
    }

    /**
     * Returns the border color of the region of interest of this view.<br>
     *
     * Has no effect if {@link #getShowRegionOfInterest()} returns false.
     *
     * @return the color that is used for the border of ROI rect
     */
    public int getRegionOfInterestBorderColor() {
        return roiBorderPaint.getColor();
    }

    /**
     * Sets the {@code border thickness} of the region of interest of this view in DP.<br>
     *
     * Has no effect if {@link #getShowRegionOfInterest()} returns false.
     *
     * @param thicknessDp Thickness of the rectangle
     */
    public void setRegionOfInterestBorderThickness(float thicknessDp) {
        roiBorderPaint.setStrokeWidth(DisplayUtils.dpToPx(this, thicknessDp));
        postInvalidate();
    }

    /**
     * Returns the border thickness of the region of interest of this view in DP.<br>
     *
     * Has no effect if {@link #getShowRegionOfInterest()} returns false
     *
     * @return the thickness of the border in DP
     */
    public float getRegionOfInterestBorderThickness() {
        return DisplayUtils.pxToDp(this, roiBorderPaint.getStrokeWidth());
    }

    /**
     * Sets the {@code color} of all regions that are out of the region of interest of this view.<br>
     *
     * Has no effect if {@link #getShowRegionOfInterest()} returns false.
     *
     * @param color to be used
     */
    public void setRegionOfDisinterestFillColor(int color) {
        roiDisinterestPaint.setColor(color);
        postInvalidate();
    }

    /**
     * Returns the color that is used for all regions of the frame except for the ROI.<br>
     *
     * Has no effect if {@link #getShowRegionOfInterest()} returns false.
     *
     * @return the color used for the filling of all frame regions except for ROI
     */
    public int getRegionOfDisinterestFillColor() {
        return roiDisinterestPaint.getColor();
    }

    /**
     * The time, in seconds, after which the current results are reported with capture type TIMEOUT.
     * A value of 0 or less disables this timeout.
     *
     * @return the total timeout in seconds
     */
    public double getTimeout() {
        return timeout;
    }

    /**
     * The time, in seconds, after which the current results are reported with capture type TIMEOUT.
     * A value of 0 or less disables this timeout.
     *
     * @param seconds Total timeout in seconds
     */
    public void setTimeout(double seconds) {
        this.timeout = seconds;
    }

    /**
     * The time, in seconds, the view should continue scanning after
     * the last detection was made.
     *
     * @return the total timeout after last detection in seconds
     */
    public double getTimeoutAfterLastDetection() {
        return lastDetectionTimeout;
    }

    /**
     * The time, in seconds, the view should continue scanning after
     * the last detection was made.
     *
     * @param seconds Number of seconds after last detection
     */
    public void setTimeoutAfterLastDetection(double seconds) {
        this.lastDetectionTimeout = seconds;
    }

    /**
     * The time, in seconds, after which a result having only unreadable counters should be
     * signaled to the listener.
     *
     * @return the total timeout of unreadable counters
     */
    public double getTimeoutUnreadableCounter() {
        return unreadableTimeout;
    }

    /**
     * The time, in seconds, after which a result having only unreadable counters should be
     * signaled to the listener.
     *
     * @param seconds Total timeout of unreadable counter in seconds
     */
    public void setTimeoutUnreadableCounter(double seconds) {
        this.unreadableTimeout = seconds;
    }

    /**
     * @return whether auto focus is disabled now.
     */
    public boolean disableAutoFocus() {
        // Resets the focus pause, so highlights may be sent again as soon as focus is re-enabled.
        autoFocusClock.reset();

        cameraView.disableAutoFocus();
        // Stores what the camera actually reports, which can differ from the request.
        return autoFocusDisabled = cameraView.isAutoFocusDisabled();
    }

    /**
     * @return whether auto focus is enabled now.
     */
    public boolean enableAutoFocus() {
        autoFocusDisabled = !cameraView.enableAutoFocus();
        return !autoFocusDisabled;
    }

    /**
     * @param pauseInSeconds minimum time between two focus requests on detected regions
     */
    public void setAutoFocusPause(int pauseInSeconds) {this.autoFocusPause = pauseInSeconds;}

    /**
     * Determines the {@code magnification factor} to be used for the main view.
     *
     * @return The scale factor
     */
    public double getZoom() {
        return cameraView.getScaleFactor();
    }

    /**
     * Determines the {@code magnification factor} to be used for the main view.
     *
     * @param factor magnification factor to be used
     */
    public void setZoom(double factor) {
        cameraView.setScaleFactor(factor);
    }

    /**
     * Requests a capture of the current results with capture type MANUAL.
     */
    public void initiateManualCapture() {
        // Served by the next processed frame, or by the next frame at all when the native library
        // is missing.
        manualCapturePending = true;
    }

    /**
     * Specifies the callback that should be used to notify the developer of the completion
     * of the visual recognition scan.
     *
     * @see #setMeterAppearance(MeterAppearance)
     * @see #setNumberOfCounters(int)
     *
     * @param meterReadingListener the view callback listener to be set
     */
    public void setMeterReadingViewListener(MeterReadingViewListener meterReadingListener) {
        this.meterReadingListener = meterReadingListener;
    }

    /**
     * Specifies the listener that should be used to notify the developer of the completion
     * of the Barcode-reading.
     *
     * @see #setBarcodeFormats(ArrayList)
     * @param barcodeReadingListener the view callback listener to be set
     */
    public void setBarcodeReadingViewListener(BarcodeReadingViewListener barcodeReadingListener) {
        this.barcodeReadingListener = barcodeReadingListener;
    }

    public CameraState getCameraState() {
        // Marks the state as seen, so the built-in camera error alert is no longer shown for it.
        cameraStateQueried = true;
        return cameraState;
    }

    /**
     * Visualization mode of the rectangles around valid Meter Readings
     * @return mode of the visualizer
     */
    public VisualizationMode getMeterReadingVisualizationMode() {
        return meterVisualizationMode;
    }

    /**
     * Visualization mode of the rectangles around valid Meter Readings
     *
     * @param meterVisualizationMode options for visualizing detected and valid meter readings
     */
    public void setMeterReadingVisualizationMode(VisualizationMode meterVisualizationMode) {
        this.meterVisualizationMode = meterVisualizationMode;
        getResultsLayer().setMode(meterVisualizationMode);
    }

    /**
     * Visualization mode of the boxes and lines for detected barcodes or 2D-codes.
     *
     * @return the visualization mode of valid Barcodes
     */
    public VisualizationMode getBarcodeReadingVisualizationMode() {
        return barcodeVisualizationMode;
    }

    /**
     * Visualization mode of the boxes and lines for detected barcodes or 2D-codes.
     * @param barcodeVisualizationMode visualization mode to be set
     */
    public void setBarcodeReadingVisualizationMode(VisualizationMode barcodeVisualizationMode) {
        this.barcodeVisualizationMode = barcodeVisualizationMode;
        getBarcodeLayer().setMode(barcodeVisualizationMode);
    }

    /**
     * @return The width of the stroke to use when drawing counter visualizations, indicating the
     *         area on which OCR is performed.
     */
    public float getCounterBorderThickness() {
        return DisplayUtils.pxToDp(getResultsLayer(), getResultsLayer().getBorderThickness());
    }

    /**
     * @param thicknessDp The width of the stroke to use when drawing counter visualizations, indicating the
     *                    area on which OCR is performed.
     */
    public void setCounterBorderThickness(float thicknessDp) {
        getResultsLayer().setBorderThickness(DisplayUtils.dpToPx(getResultsLayer(), thicknessDp));
    }


    /**
     * @return The stroke color to use when drawing rectangles, indicating the area on which OCR is performed.
     */
    public int getCounterBorderColor() {
        return getResultsLayer().getBorderColor();
    }

    /**
     * @param color The stroke color to use when drawing rectangles, indicating the area on which OCR is performed.
     */
    public void setCounterBorderColor(int color) {
        getResultsLayer().setBorderColor(color);
        getResultsLayer().setTextColor(color);
    }

    /**
     * @return The width of the stroke to use when drawing barcode visualizations, indicating the
     *         area on which barcode scanning is performed.
     */
    public float getBarcodeBorderThickness() {
        return DisplayUtils.pxToDp(getBarcodeLayer(), getBarcodeLayer().getBorderThickness());
    }

    /**
     * @param thicknessDp The width of the stroke to use when drawing barcode visualizations, indicating the
     *                            area on which barcode scanning is performed.
     */
    public void setBarcodeBorderThickness(float thicknessDp) {
        getBarcodeLayer().setBorderThickness(DisplayUtils.dpToPx(getBarcodeLayer(), thicknessDp));
    }

    /**
     * @return The stroke color to use when drawing rectangles, indicating the area on which barcode scanning
     *         is performed.
     */
    public int getBarcodeBorderColor() {
        return getBarcodeLayer().getBorderColor();
    }

    /**
     * @param color The stroke color to use when drawing rectangles, indicating the area on which barcode scanning
     *              is performed.
     */
    public void setBarcodeBorderColor(int color) {
        getBarcodeLayer().setBorderColor(color);
        getBarcodeLayer().setTextColor(color);
    }

    public void setCameraViewListener(CameraViewListener cameraViewListener) {
        this.cameraViewListener = cameraViewListener;
    }

    /**
     * Flashes the results overlay unless {@code animation} is {@link CaptureAnimation#NONE}.
     *
     * @param animation the animation to show
     */
    public void animateCapture(CaptureAnimation animation) {
        // Fades the meter overlay's background from semi-transparent white to transparent over 750
        // ms. It is posted because callers run on frame threads.
        if (animation == CaptureAnimation.NONE) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofObject(getResultsLayer(), "backgroundColor",
                        new ArgbEvaluator(), 0x8FFFFFFF, 0);
                animator.setDuration(750);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
            }
        });
    }

    /**
     * Cancels running barcode tasks and closes the readers; enableView creates them again through
     * setBarcodeFormats.
     */
    public void disableView() {
        Logger.logInfo(logTag, "disableView: Disabling camera view");
        cameraView.disable();
        if (!readerTasks.isEmpty()) {
            for (DetectionTask task : readerTasks) {
                task.cancel(true);
            }
            readerTasks.clear();
        }
        if (!barcodeReaders.isEmpty()) {
            for (Detector detector : barcodeReaders) {
                detector.close();
            }
            barcodeReaders.clear();
        }
        try {
            // The pause icon is shown only for an Activity in multi-window mode, which needs API
            // 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getContext() != null && getContext() instanceof Activity
                    && ((Activity) getContext()).isInMultiWindowMode()) {
                if (pauseIcon != null) {
                    pauseIcon.setVisibility(View.VISIBLE);
                }
            }
        } catch (SecurityException e) {
            // the pause icon is not shown then
        }
        postInvalidate();
    }

    public void enableView() {
        Logger.logInfo(logTag, "enableView: Enabling camera view");
        if (pauseIcon != null) {
            pauseIcon.setVisibility(View.GONE);
        }
        cameraView.enable();
        // Rebuilds the barcode readers that disableView closed.
        setBarcodeFormats(barcodeFormats);
        postInvalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Readers are closed and recreated on every attach, so readers closed on detach are not
        // reused.
        if (!barcodeReaders.isEmpty()) {
            for (Detector detector : barcodeReaders) {
                detector.close();
            }
            barcodeReaders.clear();
        }
        if (barcodeFormats != null) {
            barcodeReaders = createBarcodeReaders(barcodeFormats);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int iconWidth = DisplayUtils.dpToPxRounded(this,128);
        int iconHeight = DisplayUtils.dpToPxRounded(this,128);
        // Centres the 128 dp icon. For example, at 3× density it is 384 px, so on a 1080 px wide
        // view x = 348.
        int x = ((right - left) - iconWidth) / 2;
        int y = ((bottom - top) - iconHeight) / 2;
        pauseIcon.layout(x, y, x + iconWidth, y + iconHeight);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are dropped on detach and must be set again after reattaching.
        cameraViewListener = null;
        meterReadingListener = null;
        barcodeReadingListener = null;

        if (!barcodeReaders.isEmpty()) {
            for (Detector detector : barcodeReaders) {
                detector.close();
            }
            barcodeReaders.clear();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after the children, so the ROI shading lies above the camera feed and the
        // overlays. It is also shown whenever the debug overlay is on.
        if (showRegionOfInterest || cameraView.isDebugOverlayVisible()) {
            if (regionOfInterest != null && !regionOfInterest.isEmpty()) {
                canvas.drawRect(cameraView.toViewRect(topRect), roiDisinterestPaint);
                canvas.drawRect(cameraView.toViewRect(leftRect), roiDisinterestPaint);
                canvas.drawRect(cameraView.toViewRect(rightRect), roiDisinterestPaint);
                canvas.drawRect(cameraView.toViewRect(bottomRect), roiDisinterestPaint);
                canvas.drawRect(cameraView.toViewRect(regionOfInterest), roiBorderPaint);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The keys must match onSaveInstanceState. Missing numeric and boolean keys read as 0 or
        // false, not as the field defaults.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;

        super.onRestoreInstanceState(bundle.getParcelable("STATE_SUPER"));
        integerDigits = bundle.getInt("STATE_INTEGER_DIGITS");
        fractionDigits = bundle.getInt("STATE_FRACTION_DIGITS");
        numberOfCounters = bundle.getInt("STATE_NUMBER_OF_COUNTERS");
        torchAutoMode = bundle.getBoolean("STATE_TORCH_AUTO_MODE");
        meterAppearance = (MeterAppearance) bundle.getSerializable("STATE_METER_APPEARANCE");
        setTorchOn(bundle.getBoolean("STATE_TORCH"));
        cameraView.setScaleFactor(bundle.getDouble("STATE_ZOOM"));
        refreshCameraConfig();
        autoFocusDisabled = bundle.getBoolean("STATE_AUTOFOCUS_DISABLED", false);
        resultsOverlayVisible = bundle.getBoolean("STATE_IS_RESULTS_OVERLAY_VISIBLE");
        setDebugOverlayVisible(bundle.getBoolean("STATE_IS_DEBUG_OVERLAY_VISIBLE"));
        barcodeFormats = bundle.getParcelableArrayList("STATE_BARCODE_FORMAT");
        // Depends on resultsOverlayVisible having been restored above, since it picks the barcode
        // layer mode.
        setBarcodeFormats(barcodeFormats);
        timeout = bundle.getDouble("STATE_TIMEOUT");
        unreadableTimeout = bundle.getDouble("STATE_TIMEOUT_UNREADABLE_COUNTER");
        lastDetectionTimeout = bundle.getDouble("STATE_TIMEOUT_AFTER_LAST_DETECTION");
        // Clocks are restored only if they were running when saved, and continue from the saved
        // elapsed time.
        if (bundle.containsKey("STATE_CLOCK_ELAPSED_SECONDS")) {
            elapsedClock.startWithOffset(bundle.getDouble("STATE_CLOCK_ELAPSED_SECONDS"));
        }
        if (bundle.containsKey("STATE_DETECTION_CLOCK_ELAPSED_SECONDS")) {
            detectionClock.startWithOffset(bundle.getDouble("STATE_DETECTION_CLOCK_ELAPSED_SECONDS"));
        }
        if (bundle.containsKey("STATE_UNREADABLE_COUNTER_CLOCK_ELAPSED_SECONDS")) {
            unreadableClock.startWithOffset(bundle.getDouble("STATE_UNREADABLE_COUNTER_CLOCK_ELAPSED_SECONDS"));
        }
        if (bundle.containsKey("STATE_RESULTS_LAYER") && resultsLayer != null) {
            resultsLayer.onRestoreInstanceState(bundle.getParcelable("STATE_RESULTS_LAYER"));
        }
        if (bundle.containsKey("STATE_BARCODE_LAYER") && barcodeLayer != null) {
            barcodeLayer.onRestoreInstanceState(bundle.getParcelable("STATE_BARCODE_LAYER"));
        }
        roiBorderPaint.setColor(bundle.getInt("STATE_ROI_BORDER_COLOR"));
        roiBorderPaint.setStrokeWidth(bundle.getFloat("STATE_ROI_BORDER_THICKNESS"));
        roiDisinterestPaint.setColor(bundle.getInt("STATE_ROI_DISINTEREST_COLOR"));
        if (bundle.containsKey("STATE_ROI_INSETS")) {
            roiInsets = (Rect) bundle.getParcelable("STATE_ROI_INSETS");
        }
        // The saved modes are applied last and override the modes chosen by setBarcodeFormats and
        // refreshCameraConfig above.
        barcodeVisualizationMode = (VisualizationMode) bundle.getSerializable("STATE_VISUALIZATION_MODE_BARCODE");
        getBarcodeLayer().setMode(barcodeVisualizationMode);
        meterVisualizationMode = (VisualizationMode) bundle.getSerializable("STATE_VISUALIZATION_MODE_METER");
        getResultsLayer().setMode(meterVisualizationMode);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();

        Bundle bundle = new Bundle();
        bundle.putParcelable("STATE_SUPER", parcelable);
        bundle.putInt("STATE_INTEGER_DIGITS", integerDigits);
        bundle.putInt("STATE_FRACTION_DIGITS", fractionDigits);
        bundle.putInt("STATE_NUMBER_OF_COUNTERS", numberOfCounters);
        bundle.putSerializable("STATE_METER_APPEARANCE", meterAppearance);
        bundle.putBoolean("STATE_TORCH", torchOn);
        bundle.putBoolean("STATE_TORCH_AUTO_MODE", torchAutoMode);
        bundle.putDouble("STATE_ZOOM", cameraView.getScaleFactor());
        bundle.putBoolean("STATE_AUTOFOCUS_DISABLED", autoFocusDisabled);
        bundle.putBoolean("STATE_IS_RESULTS_OVERLAY_VISIBLE", resultsOverlayVisible);
        bundle.putBoolean("STATE_IS_DEBUG_OVERLAY_VISIBLE", debugOverlayVisible);
        bundle.putParcelableArrayList("STATE_BARCODE_FORMAT", barcodeFormats);
        bundle.putDouble("STATE_TIMEOUT", timeout);
        bundle.putDouble("STATE_TIMEOUT_UNREADABLE_COUNTER", unreadableTimeout);
        bundle.putDouble("STATE_TIMEOUT_AFTER_LAST_DETECTION", lastDetectionTimeout);
        // Clocks that are not running are left out, so after restore they stay stopped instead of
        // starting at 0.
        if (elapsedClock.isRunning()) {
            bundle.putDouble("STATE_CLOCK_ELAPSED_SECONDS", elapsedClock.elapsedSeconds());
        }
        if (detectionClock.isRunning()) {
            bundle.putDouble("STATE_DETECTION_CLOCK_ELAPSED_SECONDS", detectionClock.elapsedSeconds());
        }
        if (unreadableClock.isRunning()) {
            bundle.putDouble("STATE_UNREADABLE_COUNTER_CLOCK_ELAPSED_SECONDS", unreadableClock.elapsedSeconds());
        }
        if (barcodeLayer != null) {
            bundle.putParcelable("STATE_BARCODE_LAYER", barcodeLayer.onSaveInstanceState());
        }
        if (resultsLayer != null) {
            bundle.putParcelable("STATE_RESULTS_LAYER", resultsLayer.onSaveInstanceState());
        }
        bundle.putInt("STATE_ROI_BORDER_COLOR", roiBorderPaint.getColor());
        bundle.putFloat("STATE_ROI_BORDER_THICKNESS", roiBorderPaint.getStrokeWidth());
        bundle.putInt("STATE_ROI_DISINTEREST_COLOR", roiDisinterestPaint.getColor());
        if (roiInsets != null) {
            bundle.putParcelable("STATE_ROI_INSETS", roiInsets);
        }
        bundle.putSerializable("STATE_VISUALIZATION_MODE_BARCODE", barcodeVisualizationMode);
        bundle.putSerializable("STATE_VISUALIZATION_MODE_METER", meterVisualizationMode);
        return bundle;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cameraView.layout(0, 0, w, h);

        // The ROI is only updated when the context is an Activity; otherwise it keeps its last
        // value, which may still be null.
        if (!(getContext() instanceof Activity)) {
            return;
        }

        updateRegionOfInterest();

    }

    private void init() {
    }

    /**
     * Requires cameraView to be set already, since buildViews adds it as a child. The paints must
     * exist before the attribute setters below use them.
     */
    private void initFromAttributes(AttributeSet attrs) {
        buildViews();
        createDotPattern();

        roiBorderPaint = new Paint();
        roiBorderPaint.setAntiAlias(true);	// set anti alias so it smooths
        roiBorderPaint.setDither(true);		// set dither so we don't get any color banding
        roiBorderPaint.setColor(Color.rgb(163, 204, 0));	// set the color
        roiBorderPaint.setStrokeWidth(DisplayUtils.dpToPx(this, 3.0f));	// set the size
        roiBorderPaint.setStyle(Paint.Style.STROKE);

        roiDisinterestPaint = new Paint();
        roiDisinterestPaint.setAntiAlias(true);	// set anti alias so it smooths
        roiDisinterestPaint.setDither(true);		// set dither so we don't get any color banding
        roiDisinterestPaint.setStrokeWidth(0);
        roiDisinterestPaint.setStyle(Paint.Style.FILL);
        roiDisinterestPaint.setColor(Color.argb(128, 193, 221, 78));    // set the color

        int cores = Runtime.getRuntime().availableProcessors();
        // Leaves one core free when there are more than two. For example, 8 cores give 7 threads,
        // and 2 cores give 2.
        processorCount = (cores > 2) ? cores - 1 : cores;

        if (nativeLibraryLoaded) {
            readerThread = new MeterReaderMultiThread(processorCount);
        }

        // Reset before the attributes are read, so a torch turned on by auto mode below comes only
        // from setMeterAppearance.
        torchOn = false;

        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.MeterReadingView,
                    0, 0);

            try {
                torchAutoMode = a.getBoolean(R.styleable.MeterReadingView_torchAutoMode, true);
                integerDigits = a.getInt(R.styleable.MeterReadingView_integerDigits, INVALID);
                fractionDigits = a.getInt(R.styleable.MeterReadingView_fractionDigits, INVALID);
                numberOfCounters = a.getInt(R.styleable.MeterReadingView_numberOfCounters, INVALID);

                // Attribute values 0 to 7 map to appearances in this order; anything else falls
                // back to INVALID.
                switch (a.getInt(R.styleable.MeterReadingView_meterAppearance, 0)) {
                    case 0:
                        setMeterAppearance(MeterAppearance.INVALID);
                        break;
                    case 1:
                        setMeterAppearance(MeterAppearance.MECHANICAL_BLACK);
                        break;
                    case 2:
                        setMeterAppearance(MeterAppearance.MECHANICAL_WHITE);
                        break;
                    case 3:
                        setMeterAppearance(MeterAppearance.LCD);
                        break;
                    case 4:
                        setMeterAppearance(MeterAppearance.LCD_EDL21);
                        break;
                    case 5:
                        setMeterAppearance(MeterAppearance.MECHANICAL_BLACK_OR_LCD_EDL21);
                        break;
                    case 6:
                        setMeterAppearance(MeterAppearance.AUTO_DE_WATER_HOME);
                        break;
                    case 7:
                        setMeterAppearance(MeterAppearance.AUTO_DE_GAS_HOME);
                        break;
                    default:
                        a.getInt(R.styleable.MeterReadingView_meterAppearance, 0);
                        setMeterAppearance(MeterAppearance.INVALID);
                }
                // The counter count was read from the attributes just above, so muting follows the
                // XML configuration.
                refreshCameraConfig();
                setZoom(a.getFloat(R.styleable.MeterReadingView_zoom, (float) cameraView.getScaleFactor()));
                resultsOverlayVisible = a.getBoolean(R.styleable.MeterReadingView_resultsOverlayVisible, resultsOverlayVisible);
                debugOverlayVisible = a.getBoolean(R.styleable.MeterReadingView_debugOverlayVisible, debugOverlayVisible);
                ArrayList<BarcodeFormat> formats = new ArrayList<>();
                CharSequence[] array = a.getTextArray(R.styleable.MeterReadingView_barcodeFormats);
                if (array != null) {
                    for (CharSequence formatLabel : array) {
                        formats.add(BarcodeFormat.barcodeFormatFromString(formatLabel.toString()));
                    }
                }
                setBarcodeFormats(formats);
                timeout = a.getFloat(R.styleable.MeterReadingView_timeout, (float) timeout);
                unreadableTimeout = a.getFloat(R.styleable.MeterReadingView_timeoutUnreadableCounter, (float) unreadableTimeout);
                lastDetectionTimeout = a.getFloat(R.styleable.MeterReadingView_timeoutAfterLastDetection, (float) lastDetectionTimeout);

                setCounterBorderColor(a.getColor(R.styleable.MeterReadingView_counterBorderColor, getCounterBorderColor()));
                getResultsLayer().setBorderThickness(a.getDimension(R.styleable.MeterReadingView_counterBorderThickness, getResultsLayer().getBorderThickness()));
                // Meter captures flash by default, and unknown values also flash; barcode captures
                // below default to no animation.
                switch(a.getInt(R.styleable.MeterReadingView_meterReadingCaptureAnimation, 1)) {
                    case 0:
                        meterCaptureAnimation = CaptureAnimation.NONE;
                        break;
                    case 1:
                        meterCaptureAnimation = CaptureAnimation.FLASH;
                        break;
                    default:
                        a.getInt(R.styleable.MeterReadingView_meterReadingCaptureAnimation, 1);
                        meterCaptureAnimation = CaptureAnimation.FLASH;
                }
                setBarcodeBorderColor(a.getColor(R.styleable.MeterReadingView_barcodeBorderColor, getBarcodeBorderColor()));
                getBarcodeLayer().setBorderThickness(a.getDimension(R.styleable.MeterReadingView_barcodeBorderThickness, getBarcodeLayer().getBorderThickness()));
                switch(a.getInt(R.styleable.MeterReadingView_barcodeCaptureAnimation, 0)) {
                    case 0:
                        barcodeCaptureAnimation = CaptureAnimation.NONE;
                        break;
                    case 1:
                        barcodeCaptureAnimation = CaptureAnimation.FLASH;
                        break;
                    default:
                        a.getInt(R.styleable.MeterReadingView_barcodeCaptureAnimation, 0);
                        barcodeCaptureAnimation = CaptureAnimation.NONE;
                }
                roiBorderPaint.setStrokeWidth(a.getDimension(R.styleable.MeterReadingView_regionOfInterestBorderThickness,
                        roiBorderPaint.getStrokeWidth()));
                setRegionOfInterestBorderColor(a.getColor(R.styleable.MeterReadingView_regionOfInterestBorderColor,
                        getRegionOfInterestBorderColor()));
                setRegionOfDisinterestFillColor(a.getColor(R.styleable.MeterReadingView_regionOfDisinterestFillColor,
                        getRegionOfDisinterestFillColor()));
            } finally {
                a.recycle();
            }
        }
    }

    private void buildViews() {
        Logger.logInfo(logTag, "onCreateView()");

        // Configure camera view
        addView(cameraView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cameraView.setDebugOverlayVisible(debugOverlayVisible);
        cameraView.setListener(cameraCallback);

        // Configure Meter Reading results overlay layer
        getResultsLayer().setMapper(cameraView);
        addView(getResultsLayer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Configure Barcode results overlay layer
        getBarcodeLayer().setMapper(cameraView);
        addView(getBarcodeLayer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Configure debug overlay content
        cameraView.setOverlayProvider(new LabelProvider() {
            @Override
            public String describe(MeterReadingView2 overlay) {
                String format = "v%s (%d)%n%.1f fps (actual)%nThreads: %d%n%.1f fps (limit/Thread)%n%.1f ms/frame";
                // Until the first two-second window closes, frameDuration is 0, and the double
                // division gives Infinity rather than throwing.
                String result = String.format(Locale.US, format, "3.5.3", 4467, fpsActual, processorCount, 1000.0 / frameDuration, frameDuration);

                result += String.format(Locale.US, "%nZoom: %.1f", overlay.getScaleFactor());
                result += String.format("%n%s x %s.%s%n%s", counterLabel(getNumberOfCounters()), counterLabel(getIntegerDigits()), counterLabel(getFractionDigits()), getMeterAppearance().getStringValue());
                result += String.format("%nRcgnzd: %s", recognizedAppearance.getStringValue());
                result += String.format("%nHint: %s", hint);
                result += String.format("%nFocus mode: %s", autoFocusDisabled ? "disabled" : overlay.getCameraId());
                return result;
            }
        });

        // Pause icon: two bars with a gap between them
        int spaceWidth = DisplayUtils.dpToPxRounded(this,32);
        int barWidth = DisplayUtils.dpToPxRounded(this,48);
        int barHeight = DisplayUtils.dpToPxRounded(this,128);
        pauseIcon = new LinearLayout(getContext());
        View left = new View(getContext());
        left.setBackgroundColor(Color.argb(0xcc, 0xdd, 0xdd, 0xdd));
        left.setMinimumWidth(barWidth);
        left.setMinimumHeight(barHeight);
        pauseIcon.addView(left, new LinearLayout.LayoutParams(barWidth, barHeight));
        View space = new View(getContext());
        space.setBackgroundColor(Color.argb(0, 0, 0, 0));
        space.setMinimumWidth(spaceWidth);
        space.setMinimumHeight(barHeight);
        pauseIcon.addView(space, new LinearLayout.LayoutParams(spaceWidth, barHeight));
        View right = new View(getContext());
        right.setBackgroundColor(Color.argb(0xcc, 0xdd, 0xdd, 0xdd));
        right.setMinimumWidth(barWidth);
        right.setMinimumHeight(barHeight);
        pauseIcon.addView(right, new LinearLayout.LayoutParams(barWidth, barHeight));
        // The icon is a square of bar height, centred: two 48 dp bars with a 32 dp gap, 128 dp in
        // total.
        addView(pauseIcon, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.CENTER));
    }

    /**
     * Created lazily and throws if the view has no context. The same instance is reused for every
     * mode and colour change.
     */
    private VisualizationView getResultsLayer() {
        if (resultsLayer == null) {
            Context context = getContext();
            if (context == null) {
                throw new InternalError("The MeterReadingView is not yet attached to an activity.");
            }
            resultsLayer = new VisualizationView(context, Color.RED, Color.RED, meterVisualizationMode, 1.0f / 3);
        }
        return resultsLayer;
    }

    private VisualizationView getBarcodeLayer() {
        if (barcodeLayer == null) {
            Context context = getContext();
            if (context == null) {
                throw new InternalError("The MeterReadingView is not yet attached to an activity.");
            }
            barcodeLayer = new VisualizationView(context, Color.BLUE, Color.BLUE, barcodeVisualizationMode, 2.0f / 3);
        }
        return barcodeLayer;
    }

    private double getElapsedSeconds() {
        return elapsedClock.elapsedSeconds();
    }

    private int getProcessedPixelBufferCount() {
        return processedPixelBuffers;
    }

    /**
     * Converts the view-pixel insets into a rectangle in video coordinates. For example, with
     * video 1280×720 the ROI starts as the full frame and is then cut to the inset area mapped
     * into the video. When the two do not overlap, Rect.intersect leaves the full frame in place.
     */
    private void updateRegionOfInterest() {
        Point videoSize = cameraView.getVideoSize();
        regionOfInterest = new Rect(0, 0, videoSize.x, videoSize.y);

        Point point1 = cameraView.toVideoPoint(new Point(roiInsets.left, roiInsets.top));
        Point point2 = cameraView.toVideoPoint(new Point(getWidth() - roiInsets.right, getHeight() - roiInsets.bottom));
        Rect viewRectInVideoCoordinates = new Rect(point1.x, point1.y, point2.x, point2.y);
        // if both rectangles do not intersect, the ROI keeps the entire video size
        regionOfInterest.intersect(viewRectInVideoCoordinates);
        updateRegionOfInterestRects();
        postInvalidate();
    }

    /**
     * The four rectangles frame the ROI: top and bottom span the full width, while left and right
     * span only the ROI's height. They are converted with toViewRect when drawn.
     */
    private void updateRegionOfInterestRects() {
        if (regionOfInterest != null) {
            Point videoSize = cameraView.getVideoSize();
            topRect = new Rect(0, 0, videoSize.x, regionOfInterest.top);
            leftRect = new Rect(0, regionOfInterest.top, regionOfInterest.left, regionOfInterest.bottom);
            rightRect = new Rect(regionOfInterest.right, regionOfInterest.top, videoSize.x, regionOfInterest.bottom);
            bottomRect = new Rect(0, regionOfInterest.bottom, videoSize.x, videoSize.y);
        }
    }

    private void cancelReadingTasks() {
        if (!readerTasks.isEmpty()) {
            for (DetectionTask task : readerTasks) {
                task.cancel(true);
            }
            readerTasks.clear();
        }
        barcodeTaskRunning = false;
    }

    private void stopReaderThread() {
        if (readerThread != null) {
            readerThread.cancelReading();
        }
    }

    private void createDotPattern() {
        final int O = 0xFF000000; // Black
        final int G = 0xFFA3CC00; // Green
        final int N = 0x00000000; // No color
        // Each row of the array is one row of the 5×5 tile; N pixels are fully transparent.
        final int[] pixels = new int[] {
                N,O,O,O,N,
                O,G,G,G,O,
                O,G,O,G,O,
                O,G,G,G,O,
                O,O,O,O,N
        };
        dotPattern = Bitmap.createBitmap(pixels, 5, 5, Bitmap.Config.ARGB_8888);
    }

    /**
     * Shows the capture summary and keeps the results and metadata, so the OK handler can pass
     * them on. While errorDialog is set, processDetection does nothing.
     */
    private class AlertRunnable implements Runnable {

        final Metadata metadata;
        final String message;
        final List<MeterReadingResult> results;

        private AlertRunnable(Metadata metadata,
                              String message,
                              List<MeterReadingResult> results) {
            this.metadata = metadata;
            this.message = message;
            this.results = results;
        }

        @Override
        public void run() {
            errorDialog = new ErrorDialog(getContext());
            errorDialog.setIcon(android.R.drawable.ic_dialog_alert);
            errorDialog.setTitle(String.format("Capture of Type '%s'", metadata.captureType.toString()));
            errorDialog.setMessage(message);
            errorDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new AlertOkListener(this));
            errorDialog.show();
        }
    }

    private class AlertOkListener implements DialogInterface.OnClickListener {

        final AlertRunnable runnable;

        private AlertOkListener(AlertRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onClick(DialogInterface alert, int which) {
            // The listener is called only after OK, through the main looper.
            postToMainThread(new ReadingsNotifier(this), false);
        }
    }

    private class ReadingsNotifier implements Runnable {

        final AlertOkListener okListener;

        private ReadingsNotifier(AlertOkListener listener) {
            this.okListener = listener;
        }

        @Override
        public void run() {
            // resultImage is read when this runs, so it can be the image of a later frame than the
            // one summarised in the dialog.
            if (meterReadingListener != null) {
                meterReadingListener.onScanReadings(MeterReadingView.this,
                        okListener.runnable.results,
                        drawDotPattern(resultImage),
                        okListener.runnable.metadata);
            }
        }
    }

    /**
     * Runs the runnable inline when already on the main thread, unless required is true, which
     * always defers it to the main looper.
     */
    private void postToMainThread(Runnable runnable, boolean required) {
        if (!isMainThread() || required) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private void captureManually() {
        // Cleared first, so a capture is reported only once per request.
        manualCapturePending = false;
        reportResults(toMeterReadingResults(candidateRegions), Metadata.CaptureType.MANUAL);
    }

    /**
     * A null list gives an empty list, so callers can always pad or iterate it.
     */
    private List<MeterReadingResult> toMeterReadingResults(List<ContentRegion> regions) {
        List<MeterReadingResult> readings = new ArrayList<>();
        if (regions == null) {
            return readings;
        }
        for (ContentRegion region : regions) {
            readings.add(new MeterReadingResult(region));
        }
        return readings;
    }

    /**
     * BarcodeDecoder is added when nothing specific is requested or when at least one requested
     * format is supported by it. ZBarDetector is added whenever it is available.
     */
    private List<Detector> createBarcodeReaders(List<BarcodeFormat> formats) {
        ArrayList<Detector> list = new ArrayList<>();
        Set<BarcodeFormat> formatSet = new HashSet<>(formats);
        formatSet.retainAll(BarcodeDecoder.getSupportedFormatSet());
        if (formats.isEmpty() || !formatSet.isEmpty()) {
            Detector zxing = new BarcodeDecoder();
            if (zxing.isAvailable()) {
                configureReader(formats, zxing);
                list.add(zxing);
            }
        }
        Detector zbar = new ZBarDetector();
        if (zbar.isAvailable()) {
            configureReader(formats, zbar);
            list.add(zbar);
        }
        return list;
    }

    /**
     * Each reader gets only the requested formats it supports; an empty request leaves it with no
     * formats.
     */
    private void configureReader(List<BarcodeFormat> formats, Detector zxing) {
        Set<BarcodeFormat> formatSet = new HashSet<>(formats);
        formatSet.retainAll(zxing.getSupportedFormats());
        zxing.setFormats(new ArrayList<>(formatSet));
    }

    private static boolean isLcdAppearance(MeterAppearance appearance) {
        return MeterAppearance.LCD == appearance || MeterAppearance.LCD_EDL21 == appearance;
    }

    /**
     * Reports one capture to the listener, or first shows a summary dialog when the capture dialog
     * is enabled. The list passed in is extended in place.
     */
    private void reportResults(final List<MeterReadingResult> results, Metadata.CaptureType captureType) {
        animateCapture(meterCaptureAnimation);

        // Display empty Results for missing counters
        int counters = Math.max(0, numberOfCounters);
        // Pads the list with empty results up to the requested count. For example, 3 counters
        // requested and 1 found gives 2 empty entries. AUTOMATIC and INVALID are negative and
        // become 0, so no padding happens then.
        if (results.size() != counters) {
            for (int i = results.size(); i < counters; i++) {
                ContentRegion empty = new ContentRegion();
                empty.status = "";
                results.add(new MeterReadingResult(empty));
            }
        }

        // The time since first detection is the whole elapsed time while firstDetectionTime is
        // still 0.
        final Metadata metadata = new Metadata(
                        recognizedAppearance,
                        isTorchOn(),
                        cameraView.getScaleFactor(),
                        detectedRegions,
                        getElapsedSeconds(),
                        getElapsedSeconds() - firstDetectionTime,
                        getProcessedPixelBufferCount(),
                        captureType,
                        lastRect
        );

        // The dialog path is taken only when no dialog is open and the camera overlay and capture
        // dialog are both enabled. The listener is then called only after OK is pressed.
        boolean debugOverlaysVisible = errorDialog == null && cameraView.isOverlayVisible() && cameraView.isCaptureDialogEnabled();

        if (debugOverlaysVisible) {
            List<String> pieces = new ArrayList<>();
            pieces.add(String.format("Recognized appearance: %s", metadata.recognizedMeterAppearance.getStringValue()));
            pieces.add("Results:");
            for (MeterReadingResult result : results) {
                pieces.add(String.format(Locale.US, "%d, '%s' ('%s')", result.status().getValue(), result.cleanReadingString(), result.rawReadingString()));
            }
            final String message = TextUtils.join("\n", pieces);
            postToMainThread(new AlertRunnable(metadata, message, results), false);
        } else {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (meterReadingListener != null) {
                        meterReadingListener.onScanReadings(MeterReadingView.this, results, drawDotPattern(resultImage), metadata);
                    }
                }
            }, false);
        }
    }

    /**
     * Decides once per processed frame whether to report results, and with which capture type. It
     * returns at once while an error dialog is open, so no new report can queue behind one that is
     * still waiting for OK. It relies on candidateRegions and pendingRegions being set by onFrame
     * just before the call.
     */
    private void processDetection(int numberOfCounters) {
        if (errorDialog != null) {
            return;
        }

        // regionsDetected is true if any candidate has a non-zero width or height, even when none
        // could be read. success needs one of three things: AUTOMATIC with at least one pending
        // region; a positive counter count matched exactly, e.g. 2 requested and 2 pending; or the
        // combined mechanical/EDL21 appearance recognized as EDL21 with 2 counters requested and
        // at least one pending. Any other negative count, such as INVALID, never succeeds.
        boolean regionsDetected = false;

        for (ContentRegion region : candidateRegions) {
            if (region.width != 0.0 || region.height != 0.0) {
                regionsDetected = true;
            }
        }

        // we have detected or recognized the counters that we were looking for
        boolean success = (numberOfCounters == AUTOMATIC && !pendingRegions.isEmpty()) ||
                (numberOfCounters > 0 && pendingRegions.size() == numberOfCounters) ||
                (meterAppearance == MeterAppearance.MECHANICAL_BLACK_OR_LCD_EDL21 &&
                        recognizedAppearance == MeterAppearance.LCD_EDL21 &&
                        numberOfCounters == 2 &&
                        pendingRegions.size() > 0);

        // timeout time not set => keep on retrying
        if (unreadableTimeout <= 0) {
            // With no unreadable timeout, the clock is kept stopped so that a later positive value
            // starts from a fresh wait.
            unreadableClock.reset();
        }

        // firstDetectionTime == 0 means no region has been seen yet. Nothing in this class sets it
        // back to 0, so onFirstDetection fires at most once per view instance.
        if (regionsDetected && firstDetectionTime == 0) {
            firstDetectionTime = getElapsedSeconds();
            if (meterReadingListener != null) {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (meterReadingListener != null) {
                            meterReadingListener.onFirstDetection(MeterReadingView.this);
                        }
                    }
                }, false);
            }
        }

        // Handle results
        if (success) { // detected the requested number of counters
            unreadableClock.reset();
            List<MeterReadingResult> results = toMeterReadingResults(pendingRegions);
            // success guarantees at least one pending region in each of its three cases, so get(0)
            // exists. A first result of NO_METER_FOUND would contradict success and is treated as
            // an internal error.
            if (results.get(0).status() == MeterReadingResult.Status.NO_METER_FOUND) {
                throw new AssertionError();
            }
            reportResults(results, Metadata.CaptureType.OCR);
        } else if (regionsDetected) {
            // only unreadable counters were found: report them once unreadableTimeout has passed (if set)
            if (unreadableTimeout <= 0.0) {
                unreadableClock.reset();
            } else {
                // detectionClock is restarted at the end of every frame that had regions, so here
                // it measures the time since the previous frame with regions. A gap of at least
                // unreadableTimeout in the detections restarts the wait instead of reporting. Only
                // a run of detections with no such gap can reach the report branch.
                if (!unreadableClock.isRunning()) {
                    // we start detecting the unreadable counter
                    unreadableClock.start();
                } else if (detectionClock.elapsedSeconds() >= unreadableTimeout) {
                    // at least unreadableTimeout has passed since the last detection: restart waiting
                    unreadableClock.start();
                } else if (unreadableClock.elapsedSeconds() >= unreadableTimeout) {
                    // regionsDetected guarantees that candidateRegions holds at least one region,
                    // so get(0) inside the assertion cannot go out of range. After reporting, the
                    // clock restarts, so unreadable results come again at most once per
                    // unreadableTimeout, e.g. every 3 s for a value of 3.
                    List<MeterReadingResult> results = toMeterReadingResults(candidateRegions);
                    if (results.get(0).status() == MeterReadingResult.Status.NO_METER_FOUND) {
                        throw new AssertionError();
                    }
                    reportResults(results, Metadata.CaptureType.TIMEOUT_UNREADABLE_COUNTER);
                    unreadableClock.start();
                }
            }
        } else if (lastDetectionTimeout > 0.0) {
            // Reached only on frames without any region. It compares against the time since the
            // last frame that had one, so it keeps firing on every such frame until a region shows
            // up again.
            if (detectionClock.elapsedSeconds() >= lastDetectionTimeout) {
                reportResults(toMeterReadingResults(candidateRegions), Metadata.CaptureType.TIMEOUT_AFTER_LAST_DETECTION);
            }
        }

        // The overall timeout uses elapsedClock, which starts with the first camera start and is
        // not reset when reading stops. It is checked after the other branches, so one frame can
        // produce both an OCR or unreadable report and a TIMEOUT report.
        if (timeout > 0.0 && getElapsedSeconds() >= timeout) {
            // timeout time has been reached => report the current results
            reportResults(toMeterReadingResults(candidateRegions), Metadata.CaptureType.TIMEOUT);
        }

        // A pending manual capture is served after any automatic report of the same frame, using
        // the candidates of this frame.
        if (manualCapturePending) {
            captureManually();
        }

        if (regionsDetected) {
            detectionClock.start();

            // Focus highlights are sent only for mechanical appearances, while the camera view
            // reports touching and not locked, and at most once per autoFocusPause seconds. A
            // failed setHighlights does not start the clock, so the next frame may try again.
            if (!autoFocusDisabled &&
                    (meterAppearance == MeterAppearance.MECHANICAL_BLACK ||
                            meterAppearance == MeterAppearance.MECHANICAL_WHITE) &&
                    cameraView.isTouching() &&
                    !cameraView.isLocked() &&
                    (!autoFocusClock.isRunning() || autoFocusClock.elapsedSeconds() > autoFocusPause)) {

                ArrayList<RectF> rects = new ArrayList<>();
                ArrayList<ContentRegion> regions = new ArrayList<>();
                if (detectedRegions != null) {
                    regions.addAll(detectedRegions);
                }
                if (barcodeRegions != null) {
                    regions.addAll(barcodeRegions);
                }
                for (ContentRegion region : regions) {
                    // x and y are taken as the centre and width and height as half extents. For
                    // example, x=100 and width=20 give a rectangle from 80 to 120.
                    final RectF rect = new RectF(
                            region.x - region.width, region.y - region.height,
                            region.x + region.width, region.y + region.height);
                    rects.add(rect);
                }
                if (cameraView.setHighlights(rects)) {
                    autoFocusClock.start();
                }
            }
        }
    }

    private static String counterLabel(int value) {

        // Turns the sentinel values into readable labels for messages and the debug overlay.
        switch (value) {
            case AUTOMATIC:
                return "Auto";
            case INVALID:
                return "Invalid";
            default:
                return String.valueOf(value);
        }
    }

    /**
     * Draws a dot pattern over the bitmap if {@link MeterReadingView2#isExpired()} returns {@code true}.
     *
     * @param bitmap The bitmap to be used
     * @return The bitmap with the pattern applied (a mutable copy if the given one is immutable), or the
     *         given bitmap if no pattern is drawn
     */
    private Bitmap drawDotPattern(Bitmap bitmap) {
        // The pattern is drawn only when the camera view reports expiry. An immutable bitmap is
        // copied first, and if the copy fails the original is returned unchanged.
        if (MeterReadingView2.isExpired()) {
            try {
                if (!bitmap.isMutable()) {
                    Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                    if (copy == null) {
                        return bitmap;
                    }
                    bitmap = copy;
                }

                int bitmapHeight = bitmap.getHeight();
                int bitmapWidth = bitmap.getWidth();
                int patternHeight = dotPattern.getHeight();
                int patternWidth = dotPattern.getWidth();

                final int w = 3;
                Canvas canvas = new Canvas(bitmap);
                int startX = 2;
                // Tiles are 5 px with a 3 px gap, so the step is 8 px. Each row shifts by half a
                // step, so startX alternates 2, 6, 2, and so on. Tiles that would touch the right
                // or bottom edge are skipped.
                for (int y = 2; y < (bitmapHeight - patternHeight); y += patternHeight + w) {
                    for (int x = startX; x < (bitmapWidth - patternWidth); x += patternWidth + w) {
                        canvas.drawBitmap(dotPattern, x, y, null);
                    }
                    // shift every row by half a pattern step
                    startX = (startX + (patternWidth + w) / 2) % (patternWidth + w);
                }
            } catch (OutOfMemoryError e) {
                // keep the bitmap as it is
            }
        }

        return bitmap;
    }

    public void refreshCameraConfig() {
        // Muted when no counters are requested or the count is still INVALID.
        cameraView.setMuted(getNumberOfCounters() == 0 || getNumberOfCounters() == INVALID);
        cameraView.pause();
    }

    private void setCameraState(CameraState cameraState) {
        // A new state clears the flag, so the alert can show again unless the app queries it.
        cameraStateQueried = false;
        this.cameraState = cameraState;
    }

    /**
     * Indicates whether the device architecture is supported. This should be checked before
     * calling any other methods of this library.
     *
     * @return Returns {@code true} when the native library could be loaded on this device,
     *         otherwise {@code false}.
     */
    public static boolean isArchitectureSupported() {
        // Calling this marks that the app checked support, which suppresses the on-screen error
        // text in onFrame.
        architectureChecked = true;

        return nativeLibraryLoaded;
    }

    /**
     * Checks if MeterReadingView is able to scan the specified meter with its current configuration.
     *
     * @param meterAppearance Current configured MeterAppearance
     * @param integerDigits Current configured number of integer digits
     * @param fractionDigits Current configured number of fraction digits
     * @param numberOfCounters Current configured number of counters to find in the meter
     *
     * @return the result of the checked meter configurations. {@code true} if the specified
     *         MeterAppearance can be scanned with the specified configuration or {@code false} if not.
     */
    public static boolean isMeterConfigurationValid(MeterAppearance meterAppearance,
                                                    int integerDigits, int fractionDigits, int numberOfCounters) {
        return MeterReaderMultiThread.isConfigurationValid(meterAppearance, integerDigits, fractionDigits, numberOfCounters);
    }
}
