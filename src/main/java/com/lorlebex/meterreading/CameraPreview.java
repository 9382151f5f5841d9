/*
 * Drives a hardware camera through the legacy Camera API and turns its preview into YuvFrame
 * callbacks. openSource opens a back-facing camera if it can, picks the largest NV21 preview size
 * within 1280x800, registers one reusable frame buffer and creates a one-thread executor;
 * startPlayback then binds the preview to the texture or surface view and starts it. Each preview
 * frame goes to the executor, which calls the listener and only then hands the buffer back, so
 * frames are processed one at a time. autoFocusing, focusTimer and focusAttempts together form a
 * focus state machine that retries failed focus and, in auto or macro mode, refocuses every 5
 * seconds or so; taps become focus areas.
 */
package com.lorlebex.meterreading;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Continuously captures images from a camera and provides access to the
 * individual frames.
 */
class CameraPreview extends MeterReadingView2 {
  private static final String TAG2 = CameraPreview.class.getCanonicalName();

  private Camera camera;
  /**
   * True from an autoFocus request until its callback runs; it gates startAutoFocus, pause and the
   * refocus check in onPreviewFrame.
   */
  private boolean autoFocusing;
  private AutoFocusListener autoFocusListener = new AutoFocusListener();
  private FrameListener frameListener = new FrameListener();
  private Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
  /**
   * When true, chooseFocusMode prefers continuous focus modes; setMuted changes it.
   */
  private boolean focusEnabled = true;
  /**
   * Time of the last ACTION_DOWN, used to tell short taps from longer presses.
   */
  private long touchDownTime = 0;

  /**
   * Focus mode saved by isFlashOn before it forces fixed focus, and restored by isCapturing.
   */
  private String savedFocusMode = null;
  private ThreadPoolExecutor executor;

  /* state machine used to determine if and when the camera should try to auto focus again */
  private final ElapsedTimer focusTimer = new ElapsedTimer();
  /**
   * Consecutive failed focus runs; only a successful focus resets it.
   */
  private int focusAttempts = 0;

  public class AutoFocusListener implements Camera.AutoFocusCallback {

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
      Logger.logInfo(getTag2(), "Focus finished with success: " + success);
      // Cleared first so that pause below, which does nothing while autoFocusing is set, can
      // reapply the focus mode.
      autoFocusing = false;

      if (camera == null) {
        // no camera connected anymore
        return;
      }

      pause();
      // Restarts the timer that onPreviewFrame checks, so the next automatic focus waits more than
      // 5 seconds.
      focusTimer.start();
      if (success) {
        focusAttempts = 0;

        Camera.Parameters params = camera.getParameters();
        if ("continuous-picture".equals(params.getFocusMode())
            || "continuous-video".equals(params.getFocusMode())) {
          // In a continuous mode, cancelling hands focus back to the driver's continuous focusing.
          camera.cancelAutoFocus();
        }
      } else {
        focusAttempts++;
        // Failures 1 to 3 retry at once and the fourth cancels; the count is not reset here, so
        // every later failure also cancels until a focus succeeds.
        if (focusAttempts <= 3) {
          /* retry focus */
          startAutoFocus();
        } else {
          camera.cancelAutoFocus();
        }
      }
    }
  }

  public class FrameListener implements Camera.PreviewCallback {

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
      // Drops the cached size so later size lookups cannot return a value cached before this
      // frame.
      synchronized (sizeLock) {
        cachedVideoSize = null;
      }
      int rotation = getOrientation();
      // Catches a 180-degree turn: rotationDegrees 90 and a new rotation of 270 give (90 - 270 +
      // 360) % 180 = 0, while 90 against 0 gives 90 and takes the normal path. Such a frame is
      // dropped, the surface-ready state is cycled through updateState, and the buffer goes
      // straight back so capture continues.
      if (rotationDegrees != rotation && (rotationDegrees - rotation + 360) % 180 == 0) {
        surfaceReady = false;
        updateState();
        surfaceReady = true;
        updateState();
        if (getCamera(CameraPreview.this) != null ) {
          getCamera(CameraPreview.this).addCallbackBuffer(frameBuffer);
        }
        // Returning here also skips the refocus check below.
        return;
      } else {
        // Copies the geometry on the camera callback thread, so the task reports the values that
        // held when this frame arrived.
        final int degrees = rotationDegrees;

        final int width = videoWidth;
        final int height = videoHeight;
        // data is the single frameBuffer, so it goes back to the camera only after the listener
        // returns; the listener must not keep the array, because the next frame is written into
        // it.
        getExecutor(CameraPreview.this).execute(new Runnable() {
          @Override
          public void run() {
            if (!isExpired()) {
              if (listener != null) {
                try {
                  listener.onFrame(CameraPreview.this,
                      new YuvFrame(data, width, height, degrees));
                } catch (Exception | Error e) {
                  // errors from the listener are ignored
                }
              }
              if (isOverlayVisible()) {
                // postInvalidate may be called from this worker thread; it schedules a redraw on
                // the UI thread.
                postInvalidate();
              }
            }
            // The buffer is returned even when the frame is expired or the listener threw, because
            // without a queued buffer the camera stops delivering frames.
            Camera current = getCamera(CameraPreview.this);
            if (current != null) {
              try {
                current.addCallbackBuffer(frameBuffer);
              } catch (RuntimeException e) {
                // the camera was released while this frame was being handled
              }
            }
          }
        });
      }

      if (getCamera(CameraPreview.this) != null) {
        Camera.Parameters parameters = getCamera(CameraPreview.this).getParameters();
        // Only the one-shot modes, auto and macro, need explicit refocusing; continuous modes
        // focus on their own.
        if ("auto".equals(parameters.getFocusMode()) || "macro".equals(parameters.getFocusMode())) {
          // Refocuses when no focus run is active and either the focus timer has not been started
          // or the last result came more than 5 s ago.
          if (!isAutoFocusing(CameraPreview.this) && (!getFocusTimer(CameraPreview.this).isRunning()
                                                  || getFocusTimer(CameraPreview.this).elapsedSeconds() > 5))
          {
            startAutoFocus();
          }
        }
      }
    }


  }

  public CameraPreview(Context context) {
    super(context, true);
  }

  public CameraPreview(Context context, AttributeSet attrs) {
    super(context, attrs, true);
  }

  public static String getTag2() {
    return TAG2;
  }

  /**
   * One worker and a queue of 3; when the queue is full, DiscardOldestPolicy drops the oldest
   * waiting task so newer frames win. The 20 s keep-alive does not apply to the single core
   * thread.
   */
  private void createExecutor() {
    executor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS,
        new ArrayBlockingQueue<>(3));
    executor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
  }

  private boolean isNotSamsung() {
    // Macro focus is not used on Samsung devices
    return !"samsung".equalsIgnoreCase(Build.MANUFACTURER);
  }

  /**
   * These static accessors let the inner listener classes read the outer view's private state.
   */
  public static Camera getCamera(CameraPreview cameraPreview) {
    return cameraPreview.camera;
  }

  public static ThreadPoolExecutor getExecutor(CameraPreview cameraPreview) {
    return cameraPreview.executor;
  }

  public static boolean isAutoFocusing(CameraPreview cameraPreview) {
    return cameraPreview.autoFocusing;
  }

  public static ElapsedTimer getFocusTimer(CameraPreview cameraPreview) {
    return cameraPreview.focusTimer;
  }

  public static int incrementFocusAttempts(CameraPreview cameraPreview) {
    return ++cameraPreview.focusAttempts;
  }

  @Override
  public boolean startPlayback() {
    Logger.logInfo(TAG2, "startPreview");

    // Requires a camera opened by openSource.
    try {
      if (useTextureView) {
        camera.setPreviewTexture(textureView.getSurfaceTexture());
      } else {
        camera.setPreviewDisplay(surfaceView.getHolder());
      }
    } catch (IOException e) {
      // A failed bind returns false without telling the listener.
      return false;
    }

    try {
      camera.startPreview();
    } catch (Exception e) {
      // The listener hears of a failed start only while the view is enabled.
      if (isEnabled() && listener != null) {
        listener.onStateChanged(this, CameraState.CANNOT_START_PREVIEW);
      }
      return false;
    }
    Camera.Parameters params = camera.getParameters();
    // One-shot focus modes need a first autoFocus call; continuous modes start by themselves.
    if ("macro".equals(params.getFocusMode()) || "auto".equals(params.getFocusMode())) {
      startAutoFocus();
    }

    return true;
  }

  @Override
  public void stopPlayback() {
    Logger.logInfo(TAG2, "stopPreview");
    if (camera != null) {
      camera.stopPreview();
      camera.setPreviewCallback(null);
    }
  }


  @Override
  public void pause() {
    // Reapplies the mode from chooseFocusMode, but skips while a focus run is active so the mode
    // does not change under it. openSource calls it after setup, and it also runs after each focus
    // result.
    if (camera != null && !autoFocusing) {
      Camera.Parameters params = camera.getParameters();
      String focusMode = chooseFocusMode(params);
      if (focusMode != null) {
        params.setFocusMode(focusMode);
        camera.setParameters(params);
      }
    }
  }

  public boolean isFocusEnabled() {
    return focusEnabled;
  }

  /**
   * Inverse of the transform matrix: maps frame coordinates into the driver's -1000..1000 area
   * space. With rotation 0 and a width of 1280, x = 640 maps to 0. Frame coordinates are those of
   * the turned frame (getVideoSize), as toVideoPoint and the detected regions give them.
   */
  public Matrix getFocusMatrix() {
    Point videoSize = getVideoSize();
    Matrix matrix = createFocusMatrix(videoSize.x, videoSize.y);
    matrix.invert(matrix);
    return matrix;
  }


  /**
   * Sets the flag before calling autoFocus, so repeated calls such as the per-frame check cannot
   * start a second run; AutoFocusListener clears it.
   */
  public void startAutoFocus() {
    if (camera != null && !autoFocusing && !isAutoFocusDisabled()) {
      autoFocusing = true;
      camera.autoFocus(autoFocusListener);
    }
  }

  @Override
  public void release() {
    Logger.logInfo(TAG2, "Disconnecting from camera");
    // With camera null, pending frame tasks skip addCallbackBuffer; shutdownNow interrupts the
    // worker and drops queued frames without running them.
    if (camera != null) {
      camera.release();
      camera = null;
    }
    if (executor != null) {
      executor.purge();
      executor.shutdownNow();
    }
  }

  @Override
  public boolean isCapturing() {
    // Undoes the fixed focus set by isFlashOn. The saved mode is reused unless it is missing or
    // fixed, in which case chooseFocusMode picks one; it returns false if the driver refuses the
    // mode.
    if (camera == null) {
      return false;
    }
    Camera.Parameters parameters = camera.getParameters();
    if (parameters == null) {
      return false;
    }

    if (savedFocusMode == null
        || savedFocusMode.isEmpty()
        || savedFocusMode.equalsIgnoreCase(Camera.Parameters.FOCUS_MODE_FIXED)) {
      savedFocusMode = chooseFocusMode(parameters);
    }

    try {
      parameters.setFocusMode(savedFocusMode);
    } catch (Exception e) {
      return false;
    }

    camera.setParameters(parameters);
    return true;
  }

  @Override
  public String getCameraId() {
    // Returns the camera's current focus mode string, or null with no camera.
    if (camera == null) {
      return null;
    }
    Camera.Parameters parameters = camera.getParameters();
    return parameters.getFocusMode();
  }

  @Override
  public int getOrientation() {
    // Falls back to the Activity's window manager when the context gives none; with neither, it
    // returns 0.
    WindowManager windowManager =
        (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null && getContext() instanceof Activity) {
      windowManager = ((Activity) getContext()).getWindowManager();
    }
    if (windowManager == null) {
      return 0;
    }
    int rotation = 0;
    int displayRotation = windowManager.getDefaultDisplay().getRotation();
    switch (displayRotation) {
      case Surface.ROTATION_0:
        rotation = 0;
        break;
      case Surface.ROTATION_90:
        rotation = 90;
        break;
      case Surface.ROTATION_180:
        rotation = 180;
        break;
      case Surface.ROTATION_270:
        rotation = 270;
        break;
      // Logger does nothing, so an unexpected value just leaves rotation at 0.
      default:
        Logger.logError(TAG2,
                         String.format("Rotation should always be one of the four 90 degrees "
                                       + "variants. Unexpected value: %d",
                             displayRotation), null);
    }
    // Front cameras are mirrored, so the sum is negated: orientation 270 with display 90 gives
    // (270 + 90) % 360 = 0, then 0. A back camera with orientation 90 gives 90 at display 0 and
    // (90 - 90 + 360) % 360 = 0 at display 90.
    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      rotation = (cameraInfo.orientation + rotation) % 360;
      return (360 - rotation) % 360;
    } else {
      return (cameraInfo.orientation - rotation + 360) % 360;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean result = super.onTouchEvent(event);
    int action = event.getActionMasked();

    switch (action) {
      case MotionEvent.ACTION_DOWN:
        touchDownTime = System.currentTimeMillis();
        break;
      case MotionEvent.ACTION_UP:
        long timeChangeInMs = System.currentTimeMillis() - touchDownTime;
        // Only taps shorter than 200 ms set focus, using an 80 dp square (40 dp each way) around
        // the touch. onTap is sent only when the focus area was applied, and the tap is consumed
        // either way.
        if (timeChangeInMs < 200) {
          final float width = DisplayUtils.dpToPx(this, 40.0f);
          float x = event.getX();
          float y = event.getY();
          // setHighlights takes frame coordinates, so the square's corners are mapped from the view.
          Point topLeft = toVideoPoint(new Point(Math.round(x - width), Math.round(y - width)));
          Point bottomRight = toVideoPoint(new Point(Math.round(x + width), Math.round(y + width)));
          RectF highlight = new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
          if (setHighlights(Collections.singletonList(highlight)) && listener != null) {
            listener.onTap(this, x, y);
          }
          result = true;
        }
        break;
    }
    return result;
  }

  @Override
  public boolean isZoomed() {
    // Reports whether the device lists torch among its flash modes; false with no camera, no
    // parameters or no current flash mode.
    if (camera == null) {
      return false;
    }
    Camera.Parameters params = camera.getParameters();
    if (params == null) {
      return false;
    }
    String flashMode = params.getFlashMode();
    if (flashMode == null) {
      return false;
    }
    List<String> flashModes = params.getSupportedFlashModes();
    return (flashModes != null) && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
  }

  @Override
  public boolean isFlashOn() {
    // Locks focus by saving the current mode for isCapturing and switching to fixed focus; returns
    // true whenever a camera is open.
    if (camera == null) {
      return false;
    }
    Camera.Parameters params = camera.getParameters();

    savedFocusMode = params.getFocusMode();
    params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
    camera.setParameters(params);
    return true;
  }

  @Override
  public boolean isFocused() {
    if (camera == null) {
      return false;
    } else {
      Camera.Parameters parameters = camera.getParameters();
      // True unless focus is locked in fixed mode.
      return !Camera.Parameters.FOCUS_MODE_FIXED.equals(parameters.getFocusMode());
    }
  }

  @Override
  public boolean isLocked() {
    // Reports whether a focus run is in progress.
    return autoFocusing;
  }

  @Override
  public boolean isBusy() {
    // True when the flash is in any mode other than off, such as torch.
    if (camera == null) {
      return false;
    }
    Camera.Parameters parameters = camera.getParameters();
    String flashMode = parameters.getFlashMode();
    return flashMode != null && (!flashMode.equals(Camera.Parameters.FLASH_MODE_OFF));
  }

  /**
   * Attempts to open the first camera that can be opened, optionally only
   * considering back-facing cameras.
   *
   * @return the id of the camera that got opened, or -1 if none got opened.
   */
  private int openCamera(boolean useBackFacingCamera) {
    int cameraId = -1;
    CameraState cameraState = CameraState.NO_CAMERA;
    // The loop ends after the first successful open, since cameraState turns OK; a camera that
    // fails to open is logged and the next index is tried.
    for (int i = 0; i < Camera.getNumberOfCameras() && cameraState == CameraState.NO_CAMERA; i++) {
      Logger.logInfo(TAG2, "Trying to open camera with new open(" + i + ")");
      if (useBackFacingCamera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(i, info);
        if (info.facing != Camera.CameraInfo.CAMERA_FACING_BACK) {
          continue;
        }
      }
      try {
        camera = Camera.open(i);
        Logger.logInfo(TAG2, "Camera " + i + " was opened successfully");
        cameraId = i;
        cameraState = CameraState.OK;
      } catch (RuntimeException e) {
        Logger.logError(TAG2, e.getLocalizedMessage(), null);
        cameraState = CameraState.NO_CAMERA;
      }
    }
    return cameraId;
  }

  @Override
  public void setMuted(boolean enabled) {
    // Takes effect only the next time a focus mode is chosen, for example in pause.
    this.focusEnabled = enabled;
  }

  @Override
  public CameraState openSource() {
    Logger.logInfo(TAG2, "Connecting to camera");

    int camId;
    // Back-facing cameras are tried first, then any camera.
    synchronized (this) {
      camId = openCamera(true);
      if (camId < 0) {
        //  no back-facing camera found; opening arbitrary camera
        camId = openCamera(false);
      }
    }
    if (camera == null) {
      return CameraState.NO_CAMERA;
    }
    Camera.Parameters params = camera.getParameters();
    List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
    if (previewSizes != null) {
      for (Camera.Size size : previewSizes) {
        Logger.logWarning(TAG2, "  Supported preview size: " + size.width + "x" + size.height);
      }
      if (!previewSizes.isEmpty()) {
        // Largest size that fits 1280x800: from 1920x1080, 1280x720 and 640x480 it picks 1280x720.
        // If none fits, INCOMPATIBLE is returned; a null or empty list keeps the driver's default
        // size.
        Camera.Size previewSize = findPreviewSize(previewSizes, 1280, 800);
        if (previewSize == null) {
          return CameraState.INCOMPATIBLE;
        }
        Logger.logInfo(TAG2,
            "Set preview size to " + previewSize.width + "x" + previewSize.height);
        params.setPreviewSize(previewSize.width, previewSize.height);
      }
    }

    params.setPreviewFormat(ImageFormat.NV21);
    params.setRecordingHint(false);
    // cameraInfo must be filled before getOrientation, which reads its facing and orientation.
    Camera.getCameraInfo(camId, cameraInfo);
    rotationDegrees = getOrientation();
    params.setRotation(rotationDegrees);

    /* rotate the preview display to match the screen orientation */
    camera.setDisplayOrientation(rotationDegrees);

    /* apply parameters */
    camera.setParameters(params);

    /* update the focus mode */
    pause();

    /* get parameters again */
    params = camera.getParameters();
    // Read back from the applied parameters, so the size is the one the driver accepted.
    videoWidth = params.getPreviewSize().width;
    videoHeight = params.getPreviewSize().height;

    Logger.logInfo(TAG2, "surface size=(" + getWidth() + "x"
                              + getHeight() + "), "
                              + "frame size=(" + videoWidth + "x"
                              + videoHeight + ")");


    // NV21 has 12 bits per pixel, so 1280x720 needs 1280 * 720 * 12 / 8 = 1,382,400 bytes.
    int bufferSize = videoWidth
        * videoHeight
        * ImageFormat.getBitsPerPixel(params.getPreviewFormat())
        / 8;

    try {
      frameBuffer = new byte[bufferSize];
    } catch (OutOfMemoryError error) {
      Logger.logError(TAG2, String.format("Not enough free memory"
                                               + " to allocate %d bytes! "
                                               + "Trying to free some "
                                               + "memory and then "
                                               + "repeating...",
          bufferSize), null);
      // One retry after requesting garbage collection; a second failure reports OUT_OF_MEMORY.
      System.gc();
      try {
        frameBuffer = new byte[bufferSize];
      } catch (OutOfMemoryError error2) {
        return CameraState.OUT_OF_MEMORY;
      }
    }

    // The executor must exist before the callback is registered, because the first frame posts to
    // it.
    createExecutor();

    // Only one buffer is ever queued, so the camera delivers a frame only after the previous one
    // has been handed back.
    camera.addCallbackBuffer(frameBuffer);
    camera.setPreviewCallbackWithBuffer(frameListener);

    return CameraState.OK;
  }

  /**
   * Keeps the largest-area size within both bounds; on equal area the earlier one stays, and it
   * returns null when none fits.
   */
  public Camera.Size findPreviewSize(List<Camera.Size> sizes, int maxWidth, int maxHeight) {
    Camera.Size bigEnough = null;
    for (Camera.Size size : sizes) {
      if (size.width <= maxWidth && size.height <= maxHeight) {
        if (bigEnough == null || (size.width * size.height > bigEnough.width * bigEnough.height)) {
          bigEnough = size;
        }
      }
    }
    return bigEnough;
  }

  public Matrix createFocusMatrix(int originalWidth, int originalHeight) {
    return createTransformMatrix(originalWidth, originalHeight, false);
  }

  /**
   * Maps the driver's -1000..1000 area space to frame pixels: optional mirror, rotation about the
   * origin, shift to 0..2000, then scale. With rotation 0 and a 1280x720 frame, (-1000, 500) maps
   * to (0, 540).
   */
  public Matrix createTransformMatrix(int originalWidth, int originalHeight, boolean mirrorImage) {
    Matrix matrix = new Matrix();
    matrix.setScale(mirrorImage ? -1.0f : 1.0f, 1.0f);
    matrix.postRotate(rotationDegrees);
    matrix.postTranslate(1000.0f, 1000.0f);
    matrix.postScale((float) originalWidth / 2000.0f, (float) originalHeight / 2000.0f);
    return matrix;
  }

  @Override
  public boolean setFlashEnabled(boolean on) {
    if (camera == null) {
      return false;
    }
    Camera.Parameters params = camera.getParameters();
    List<String> supportedFlashModes = params.getSupportedFlashModes();
    if (supportedFlashModes == null) {
      return false;
    }
    String flashMode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
    // An unsupported mode is skipped, yet true is still returned; the method returns false only
    // with no camera or no flash mode list.
    if (supportedFlashModes.contains(flashMode)) {
      params.setFlashMode(flashMode);
      camera.setParameters(params);
    }
    return true;
  }

  private String chooseFocusMode(Camera.Parameters params) {
    List<String> supportedFocusModes = params.getSupportedFocusModes();
    if (supportedFocusModes == null) {
      return null;
    }
    // Order of choice: continuous-picture, then continuous-video when focus is enabled; then macro
    // where isNotSamsung allows it, then auto, and finally a continuous mode anyway. Returns null
    // when the device lists no modes or none of these.
    if (isFocusEnabled()) {
      String focusMode = chooseContinuousFocusMode(params);
      if (focusMode != null) {
        return focusMode;
      }
    }
    if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO) && isNotSamsung()) {
      return Camera.Parameters.FOCUS_MODE_MACRO;
    } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
      return Camera.Parameters.FOCUS_MODE_AUTO;
    } else {
      // Absolute fallback option
      return chooseContinuousFocusMode(params);
    }
  }

  private String chooseContinuousFocusMode(Camera.Parameters params) {
    // Prefers continuous-picture over continuous-video focus
    List<String> supportedFocusModes = params.getSupportedFocusModes();
    if (supportedFocusModes == null) {
      return null;
    } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
      return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
    } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
      return Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
    } else {
      return null;
    }
  }

  @Override
  public boolean setHighlights(List<RectF> areas) {
    if (camera == null) {
      return false;
    }
    Camera.Parameters params = camera.getParameters();
    int maxFocusAreas = params.getMaxNumFocusAreas();
    // With no focus-area support or an empty list, it returns false without starting focus.
    if (maxFocusAreas <= 0 || areas.isEmpty()) {
      return false;
    }
    Logger.logInfo(TAG2, "Setting focus area");

    try {
      Matrix mat = getFocusMatrix();
      ArrayList<Camera.Area> cameraAreas = new ArrayList<>();
      for (RectF viewArea : areas) {
        if (cameraAreas.size() >= maxFocusAreas) {
          Logger.logError(TAG2, String.format("Device only supports "
                                                   + "%d focus areas, but we got %d, "
                                                   + "therefore only applying "
                                                   + "the first %d areas.",
              maxFocusAreas, areas.size(), maxFocusAreas), null);
          break;
        }
        // the area is mapped in place to camera coordinates (-1000..1000)
        mat.mapRect(viewArea);
        // Edges are clamped, left and top to -1000..999 and right and bottom to -999..1000; a left
        // edge of 1200 becomes 999.
        int left = Math.max(-1000, Math.min(Math.round(viewArea.left), 999));
        int top = Math.max(-1000, Math.min(Math.round(viewArea.top), 999));
        int right = Math.max(-999, Math.min(Math.round(viewArea.right), 1000));
        int bottom = Math.max(-999, Math.min(Math.round(viewArea.bottom), 1000));

        // Every area gets weight 100.
        cameraAreas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
      }

      params.setFocusAreas(cameraAreas);
      camera.setParameters(params);
      Logger.logInfo(TAG2, "Starting auto focus for new area(s)");
      // Starts focus on the new areas; the result arrives in AutoFocusListener like any other
      // focus run.
      autoFocusing = true;
      camera.autoFocus(autoFocusListener);
      return true;
    } catch (Exception e) {
      // Any failure, such as parameters the driver rejects, yields false.
      return false;
    }
  }

  @Override
  public boolean isLoaded() {
    // Cancels a running focus and clears the focus areas, returning true; returns false when
    // nothing was focusing, and clears the flag but returns false when there is no camera.
    if (!autoFocusing) {
      return false;
    }
    autoFocusing = false;
    if (camera != null) {
      camera.cancelAutoFocus();
      Camera.Parameters params = camera.getParameters();
      params.setFocusAreas(null);
      camera.setParameters(params);
      return true;
    } else {
      return false;
    }
  }
}
