/*
 * Hosts a full-size video surface, a TextureView or a SurfaceView picked by the static
 * useTextureView flag, inside a black frame and drives an abstract video source through three
 * states: STOPPED, CAMERA_READY and PROCESSING. enable, disable and the surface callbacks change
 * flags under stateLock and then call updateState, which opens the source, starts playback, or
 * stops and releases it through the subclass's abstract methods, reporting steps to the
 * PreviewListener. Layout scales the video to cover the view at its own aspect ratio, and the
 * point and rect helpers map between video and view coordinates with that same scale. Drawing adds
 * a centered text label and a corner overlay that a tap sequence toggles.
 */
package com.lorlebex.meterreading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.GregorianCalendar;
import java.util.List;

abstract class MeterReadingView2 extends FrameLayout {
    private static final String TAG = MeterReadingView2.class.getName(); //$NON-NLS-1$

    // Use SurfaceView or TextureView?
    public static boolean useTextureView = true;

    // Listener for events
    public PreviewListener listener;

    private boolean debugOverlayVisible;
    private boolean autoFocusDisabled;

    /**
     * Multiplies the cover scale in getScale; 1 means the video exactly covers the view on its
     * tighter axis.
     */
    private double scaleFactor = 1d;

    /**
     * Guards enabled, surfaceReady and the state transitions; enable, disable and the surface
     * callbacks take it before calling updateState.
     */
    private final Object stateLock = new Object();
    private ViewState state = ViewState.STOPPED;
    /**
     * Set only by enable and disable; while false, updateState moves the machine back to STOPPED
     * and most listener calls are suppressed.
     */
    private boolean enabled;

    private static GregorianCalendar getExpiryDate() { return null; }

    private static boolean expired;

    /**
     * Together with expired, caches the result of the first isExpired call for the rest of the
     * process.
     */
    private static boolean expiryChecked = false;

    public static String getLogTag() {
        return TAG;
    }

    /**
     * expired becomes true only when getExpiryDate gives a non-null date that lies before the
     * current time.
     */
    public static boolean isExpired() {
        if (!expiryChecked) {
            GregorianCalendar expiryDate = getExpiryDate();
            GregorianCalendar now = new GregorianCalendar();
            expired = expiryDate != null && expiryDate.before(now);
            expiryChecked = true;
        }

        return expired;
    }

    public enum ViewState {
        STOPPED,
        CAMERA_READY,
        PROCESSING
    }

    public MeterReadingView2(Context context, AttributeSet attrs, boolean useTexture) {
        super(context, attrs);

        int n = attrs.getAttributeCount();
        Logger.logInfo(TAG, "Attr count: " + n); //$NON-NLS-1$

        // Must be assigned before setupViews, which reads it to choose the surface type.
        useTextureView = useTexture;
        setupViews(context);
    }

    public MeterReadingView2(Context context, boolean useTexture) {
        super(context);

        useTextureView = useTexture;
        setupViews(context);
    }

    private void setupViews(Context context) {
        // Black shows wherever the video rect leaves part of the view uncovered.
        setBackgroundColor(Color.BLACK);

        // Only one of textureView and surfaceView is created, the other stays null, and onLayout
        // checks both; either way the same surfaceCallback receives the events.
        if (useTextureView) {
            textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(surfaceCallback);
            addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            surfaceView = new SurfaceView(context);
            addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(surfaceCallback);
        }

        // These dp values are used as the text sizes of the two paints below, 16 dp for the large
        // text and 12 dp for the small text.
        int textPaddingHorizontal = DisplayUtils.dpToPxRounded(this, 16);
        int textPaddingVertical = DisplayUtils.dpToPxRounded(this, 12);

        largeTextPaint = new TextPaint();
        largeTextPaint.setAntiAlias(true);
        largeTextPaint.setDither(true);
        largeTextPaint.setTextSize(textPaddingHorizontal);
        largeTextPaint.setColor(Color.BLACK);
        largeTextPaint.setStyle(Paint.Style.FILL);

        smallTextPaint = new TextPaint();
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setDither(true);
        smallTextPaint.setTextSize(textPaddingVertical);
        smallTextPaint.setColor(Color.BLACK);
        smallTextPaint.setStyle(Paint.Style.FILL);

        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setDither(true);
        overlayPaint.setColor(Color.WHITE);
        // Half-transparent white fill for the boxes drawn behind both labels in dispatchDraw.
        overlayPaint.setAlpha(128);
        overlayPaint.setStrokeWidth(0);
        overlayPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Get the id of the camera.
     * @return id of the camera
     */
    public abstract String getCameraId();

    /**
     * Get the orientation of the camera.
     * @return orientation of the camera in degrees
     */
    public abstract int getOrientation();


    /**
     * Entered from CAMERA_READY once the surface is ready and the view is visible.
     */
    private void enterProcessingState() {
        Logger.logInfo(TAG, "onEnterProcessingState");
        startPlayback();
    }

    /**
     * Stops and then releases the source, so the next entry into CAMERA_READY has to reopen it
     * through openSource.
     */
    private void enterStoppedState() {
        Logger.logInfo(TAG, "onEnterStoppedState");
        stopPlayback();
        release();
    }

    /**
     * @return true if camera has been opened.
     */
    private boolean enterCameraReadyState() {
        Logger.logInfo(TAG, "onEnterCameraReadyState");

        // On any status other than OK the state is left unchanged, and the listener hears the
        // status only while enabled.
        CameraState status = openSource();

        // check the returned status
        if (status != CameraState.OK) {
            if (enabled && listener != null) {
                // notify callback about the status
                listener.onStateChanged(this, status);
            }

            return false;
        }

        return true;
    }

    @Override
    public boolean isEnabled() {
        // True only when Android has the view enabled and enable() has been called.
        return super.isEnabled() && enabled;
    }

    /**
     * Disables the CameraView. No further callback methods will be called and the
     * current state will be reverted back to {@link MeterReadingView2.ViewState#STOPPED}.
     */
    public void disable() {
        // Clearing enabled first makes updateState move to STOPPED and also suppresses
        // onCameraStopped, since that callback is gated on enabled.
        synchronized (stateLock) {
            enabled = false;
            updateState();
        }
    }

    /**
     * Enables the CameraView. After calling this metod the callbacks will start and the
     * internal state machine may transition to other states.
     */
    public void enable() {
        synchronized (stateLock) {
            // From STOPPED this opens the source at once; PROCESSING follows in the same call only
            // if the surface is already ready and the view visible.
            enabled = true;
            updateState();
        }
    }

    /** Video width. */
    public int videoWidth = 1280;
    /** Video height. */
    public int videoHeight = 800;
    /** Rotation of video. */
    public int rotationDegrees = 0;
    /**
     * Built on the first call from videoWidth and videoHeight and swapped for a 90 or 270 degree
     * orientation, so 1280x800 at 90 degrees becomes 800x1280; later calls return that same cached
     * object.
     */
    public Point getVideoSize() {
        Point videoSize;
        synchronized (sizeLock) {
            if (cachedVideoSize == null) {
                cachedVideoSize = new Point(videoWidth, videoHeight);
                cachedVideoSize = orientPoint(cachedVideoSize);
            }

            videoSize = cachedVideoSize;
        }

        return videoSize;
    }
    public Point cachedVideoSize = null;
    public final Object sizeLock = new Object();

    /**
     * Swaps x and y in place when the orientation is 90 or 270 and returns the same Point.
     */
    public Point orientPoint(Point p) {
        int orientation = getOrientation();
        boolean isHorizontal = orientation == 90 || orientation == 270;
        int width = isHorizontal ? p.y : p.x;
        int height = isHorizontal ? p.x : p.y;
        p.x = width;
        p.y = height;

        return p;
    }

    /**
     * Inverse of toViewPoint, changing p in place: with a 1080x1920 view and 1280x800 video the
     * scale is 2.4 and the rect left is -996, so view point (540, 960) maps to ((540+996)/2.4,
     * 960/2.4) = (640, 400).
     */
    public Point toVideoPoint(Point p) {
        double factor = getScale();
        Rect videoRect = getVideoRect();

        // Avoid division by (almost) zero
        if (factor >= 0.0 && factor < 0.0001) {
            factor = 0.0001;
        } else if (factor < 0.0 && factor > -0.0001) {
            factor = -0.0001;
        }

        int x = (int) Math.round((p.x - videoRect.left) / factor);
        int y = (int) Math.round((p.y - videoRect.top) / factor);

        p.x = x;
        p.y = y;

        return p;
    }

    public Point toViewPoint(Point p) {
        Rect videoRect = getVideoRect();
        double factor = getScale();

        // Scales and rounds first, then adds the rect offset; p itself is changed and returned.
        int x = (int) Math.round(p.x * factor) + videoRect.left;
        int y = (int) Math.round(p.y * factor) + videoRect.top;

        p.x = x;
        p.y = y;

        return p;
    }

    /**
     * Maps the two corners separately; the input Rect is left as is and a new one is returned.
     */
    public Rect toViewRect(Rect rect) {
        Point p1 = new Point(rect.left, rect.top);
        Point p2 = new Point(rect.right, rect.bottom);
        p1 = toViewPoint(p1);
        p2 = toViewPoint(p2);

        return new Rect(p1.x, p1.y, p2.x, p2.y);
    }

    public SurfaceView surfaceView = null;
    public TextureView textureView = null;
    public byte[] frameBuffer;

    private boolean active = false;
    /**
     * Set and cleared by the surface callbacks under stateLock; updateState needs it true to enter
     * or stay in PROCESSING.
     */
    public boolean surfaceReady = false;
    public boolean isReady() {
        return active;
    }

    public void setReady(boolean value) {
        active = value;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.logInfo(TAG, "on layout " + left + ", " + top + ", " + right + ", " + bottom + " -> " + videoWidth + ", " + videoHeight);

        // Without a known video size there is nothing to place, so the children keep their
        // previous bounds.
        if (videoWidth > 0 && videoHeight > 0) {
            Rect videoRect;
            try {
                // getVideoRect depends on the subclass's getOrientation; if anything in it throws,
                // the surface falls back to filling the whole view.
                videoRect = getVideoRect();
            } catch (RuntimeException e) {
                videoRect = new Rect(0, 0, getWidth(), getHeight());
            }

            if (surfaceView != null) {
                // The video rect can extend past the view edges when the video is scaled to cover
                // it, so only the part inside the view shows.
                surfaceView.layout(videoRect.left, videoRect.top, videoRect.right, videoRect.bottom);
            }

            if (textureView != null) {
                textureView.layout(videoRect.left, videoRect.top, videoRect.right, videoRect.bottom);
            }

            // Layout changes reach the listener only while enabled.
            if (enabled && listener != null) {
                listener.onLayoutChanged(this, changed, left, top, right, bottom);
            }
        }
    }

    public abstract boolean startPlayback();
    public abstract void stopPlayback();
    public abstract void pause();

    public abstract boolean setHighlights(List<RectF> highlights);

    public abstract void setMuted(boolean mute);

    public abstract boolean isLoaded();

    public abstract CameraState openSource();

    public abstract boolean setFlashEnabled(boolean enable);
    public abstract boolean isFlashOn();

    public abstract void release();

    public abstract boolean isCapturing();

    public abstract boolean isZoomed();

    public abstract boolean isFocused();

    public abstract boolean isLocked();

    public abstract boolean isBusy();

    /**
     * Centers the scaled video in the view, rounding the size up; a 1080x1920 view with 1280x800
     * video at scale 2.4 gives 3072x1920 at left (1080-3072)/2 = -996, top 0.
     */
    public Rect getVideoRect() {
        double factor = getScale();
        Point videoSize = getVideoSize();

        int w = (int) Math.ceil(videoSize.x * factor);
        int h = (int) Math.ceil(videoSize.y * factor);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;

        return new Rect(left, top, left + w, top + h);
    }

    /**
     * Takes the larger of the two axis ratios so the video covers the whole view; above, sx =
     * 1080/1280 = 0.84375 and sy = 1920/800 = 2.4, so 2.4 wins and the sides are cropped.
     */
    public double getScale() {
        int screenWidth = getWidth();
        int screenHeight = getHeight();
        Point videoSize = getVideoSize();

        double sx = ((double) screenWidth) / videoSize.x;
        double sy = ((double) screenHeight) / videoSize.y;
        // preserve aspect ratio, use same zoom factor for y and x
        double factor = sx > sy ? sx : sy;

        // apply the configurable scale factor
        factor *= getScaleFactor();

        return factor;
    }

    /**
     * One instance implements both listener interfaces; only the methods of the surface type
     * actually created get called.
     */
    private SurfaceCallback surfaceCallback = new SurfaceCallback();

    public class SurfaceCallback implements TextureView.SurfaceTextureListener, SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Logger.logInfo(TAG, "surfaceChanged to " + width + "x" + height);
            synchronized (stateLock) {
                // surfaceChanged, not surfaceCreated, marks the surface ready, so the state
                // advances only once the surface has a size.
                surfaceReady = true;
                updateState();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Logger.logInfo(TAG, "surfaceCreated");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Logger.logInfo(TAG, "surfaceDestroyed");
            synchronized (stateLock) {
                // Losing the surface in PROCESSING stops and releases the source before the
                // surface goes away.
                surfaceReady = false;
                updateState();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            Logger.logInfo(TAG, "surfaceTextureSizeChanged");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            Logger.logInfo(TAG, "surfaceTextureDestroyed");
            synchronized (stateLock) {
                surfaceReady = false;
                updateState();
            }

            // Returning true tells TextureView it may release the SurfaceTexture after this call.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            Logger.logInfo(TAG, "surfaceTextureAvailable");
            synchronized (stateLock) {
                // For TextureView the surface counts as ready as soon as it is available, with no
                // later size callback needed.
                surfaceReady = true;
                updateState();
            }
        }
    }

    /**
     * Evaluates one step from the current state; only the CAMERA_READY entry recurses, so one call
     * can go STOPPED, CAMERA_READY, PROCESSING, but a stop ends the chain. After the surface is
     * destroyed in PROCESSING, the view rests in STOPPED even while enabled, until the next
     * surface-ready callback reopens the source and resumes playback. Callers in this class hold
     * stateLock.
     */
    public void updateState() {
        // always use the current state for transition evaluation
        ViewState currentState = state;
        ViewState nextState = currentState;

        // all conditions must match, otherwise stopped state is entered from any of the others
        switch (currentState) {
            case STOPPED:
                // Opening the source needs only enabled; the surface is not required yet.
                if (enabled){
                    nextState = ViewState.CAMERA_READY;
                }
                break;

            case CAMERA_READY:
                if (!enabled) {
                    nextState = ViewState.STOPPED;
                } else if (surfaceReady && getVisibility() == VISIBLE) {
                    nextState = ViewState.PROCESSING;
                }
                break;

            case PROCESSING:
                // Any one failing condition ends processing.
                if (!(enabled && surfaceReady && getVisibility() == VISIBLE)) {
                    nextState = ViewState.STOPPED;
                }
                break;

            default:
                new StringBuilder().append("Invalid state transition: ").append(currentState)
                        .append("-> ").append(currentState);
        }

        // With an unchanged state nothing is entered, so repeated calls with the same flags do
        // nothing.
        if (currentState != nextState) {
            transitionTo(nextState);
        }
    }

    private void transitionTo(ViewState nextState) {
        switch (nextState) {
            case STOPPED:
                // Stop and release run before the new state is recorded.
                enterStoppedState();
                state = nextState;
                // Gated on enabled, so disable() brings no onCameraStopped, while a lost surface
                // does.
                if (enabled && listener != null) {
                    listener.onCameraStopped(this);
                }
                break;

            case CAMERA_READY:
                // try to enter the camera ready state (initialize camera)
                if (enterCameraReadyState()) {
                    // if successful transition into camera ready state
                    state = nextState;

                    if (enabled && listener != null) {
                        listener.onCameraReady(this);
                    }

                    // trigger state change or check next transition
                    updateState();
                }
                break;

            case PROCESSING:
                enterProcessingState();
                state = nextState;

                // Not gated on enabled, but PROCESSING is reached only while enabled.
                if (listener != null) {
                    listener.onCameraStarted(this);
                }
                break;

            default:
                new StringBuilder().append("Cannot enter unknown state: ").append(nextState);
        }
    }

    /**
     * In seconds; a press shorter than this counts as a dot, anything longer as a dash.
     */
    private static final double MORSE_DOT_MAX = 0.2;
    private static final String MORSE_CODE = ".--...-..-";

    private ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
    private SpannableStringBuilder textBuilder = new SpannableStringBuilder();
    private TextPaint largeTextPaint;
    private TextPaint smallTextPaint;
    private Paint overlayPaint;
    private Rect textBounds = new Rect();
    private RectF textRect = new RectF();
    private Path textPath = new Path();

    /**
     * Dots and dashes since the last long pause, compared as a whole against MORSE_CODE.
     */
    private String morseBuffer = "";
    private double pressTime = 0;
    private double releaseTime = 0;

    public boolean isTouching() {
        return touching;
    }

    private boolean touching = false;

    private boolean overlayVisible = false;

    private String text = null;
    private LabelProvider overlayProvider = null;

    public String getText() {
        return text;
    }

    /**
     * Redraws only on a change; because the first check is this.text == null, setting null again
     * while null still reassigns and invalidates.
     */
    public void setText(String text) {
        // Change text?
        if (this.text == null || !this.text.equals(text)) {
            this.text = text;
            postInvalidate();
        }
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    /**
     * postInvalidate lets this be called from threads other than the UI thread.
     */
    public void setOverlayVisible(boolean visible) {
        overlayVisible = visible;
        postInvalidate();
    }

    public void setOverlayProvider(LabelProvider overlayProvider) {
        this.overlayProvider = overlayProvider;
    }

    /** Whether the device has a flash that can serve as torch. */
    public boolean hasTorch() {
        // Asks about the device's camera flash feature, not about the source that is currently
        // open.
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /** The debug overlay draws the region of interest over the picture. */
    public boolean isDebugOverlayVisible() {
        return debugOverlayVisible;
    }

    public void setDebugOverlayVisible(boolean visible) {
        debugOverlayVisible = visible;
        postInvalidate();
    }

    /** A capture is confirmed in a dialog with its debug details while the debug overlay shows. */
    public boolean isCaptureDialogEnabled() {
        // Shares the debug overlay flag, so both always switch together.
        return debugOverlayVisible;
    }

    /** While auto focus is disabled, the camera asks for no focus of its own. */
    public boolean isAutoFocusDisabled() {
        return autoFocusDisabled;
    }

    public void disableAutoFocus() {
        autoFocusDisabled = true;
    }

    /** @return whether auto focus is enabled now. */
    public boolean enableAutoFocus() {
        autoFocusDisabled = false;
        // Always reports true.
        return true;
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Morse code support: tapping the secret sequence toggles the overlay
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touching = true;
                // Times are seconds as doubles taken from the monotonic nanoTime clock.
                pressTime = System.nanoTime() / 1e9;

                // Reset morse buffer after a long pause
                if (pressTime - releaseTime > 0.6000000000000001
                        && pressTime - releaseTime > 1.4000000000000001) {
                    morseBuffer = "";
                }

                // Consuming DOWN keeps the rest of the gesture, including UP, coming to this view.
                return true;

            case MotionEvent.ACTION_UP:
                this.touching = false;
                releaseTime = System.nanoTime() / 1e9;
                double deltaTime = releaseTime - pressTime;

                // A 0.15 s tap adds "." and a 0.3 s press adds "-".
                if (deltaTime < MORSE_DOT_MAX) {
                    morseBuffer += ".";
                } else {
                    morseBuffer += "-";
                }

                Logger.logWarning(TAG, "Morse: " + morseBuffer);
                // Only an exact match of the whole buffer toggles; any extra symbol, including
                // taps right after a toggle, keeps it unmatched until a long pause clears it.
                if (MORSE_CODE.equals(morseBuffer)) {
                    setOverlayVisible(!isOverlayVisible());
                }

                return true;

            case MotionEvent.ACTION_CANCEL:
                // Cancel leaves the buffer and the times as they were.
                this.touching = false;
                break;

            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
        // requestLayout makes onLayout place the surface again with the new scale.
        requestLayout();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the labels sit on top of the video.
        super.dispatchDraw(canvas);

        textBuilder.clear();

        String text = getText();
        if (text != null) {
            textBuilder.append(text);
        }

        if (textBuilder.length() > 0) {
            // get paddings
            int paddingHorizontal = DisplayUtils.dpToPxRounded(this, 16);
            // Negative, so the inset below grows the box outward by 8 dp on every side of the
            // text.
            int paddingVertical = DisplayUtils.dpToPxRounded(this, -8);
            // get the desired text size
            int maxWidth = (int) Math.ceil(Math.min(getWidth() - 2 * paddingHorizontal, Layout.getDesiredWidth(textBuilder, largeTextPaint)));
            StaticLayout layout = new StaticLayout(textBuilder, largeTextPaint, maxWidth, Layout.Alignment.ALIGN_CENTER, 1.2f, 0.0f, false);
            textBounds.set(0, 0, layout.getWidth(), layout.getHeight());
            textRect.set(textBounds);
            textRect.inset(paddingVertical, paddingVertical);
            textPath.reset();
            textPath.addRect(textRect, Path.Direction.CW);
            textPath.close();
            // center text
            float x = (getWidth() - layout.getWidth()) / 2.0f;
            float y = (getHeight() - layout.getHeight()) / 2.0f;
            canvas.save();
            canvas.translate(x, y);
            canvas.drawPath(textPath, overlayPaint);
            layout.draw(canvas);
            canvas.restore();
        }

        // Drawn only after the tap sequence turned it on and a provider has been set.
        if (isOverlayVisible() && overlayProvider != null) {
            String text2 = overlayProvider.describe(this);
            // get paddings
            int paddingHorizontal = DisplayUtils.dpToPxRounded(this, 10);
            // Grows this box outward by 4 dp, as above.
            int paddingVertical = DisplayUtils.dpToPxRounded(this, -4);
            // get the desired text size
            int maxWidth = (int) Math.ceil(Math.min(getWidth() - 2 * paddingHorizontal, Layout.getDesiredWidth(text2, largeTextPaint)));
            StaticLayout layout = new StaticLayout(text2, smallTextPaint, maxWidth, Layout.Alignment.ALIGN_OPPOSITE, 1.2f, 0.0f, false);
            textBounds.set(0, 0, layout.getWidth(), layout.getHeight());
            textRect.set(textBounds);
            textRect.inset(paddingVertical, paddingVertical);
            textPath.reset();
            textPath.addRect(textRect, Path.Direction.CW);
            textPath.close();
            // set position
            float x = getWidth() - layout.getWidth() - paddingHorizontal;
            // Puts the box three quarters of the way down the free height, in integer math: height
            // 1920, layout 200 and 30 px padding give max(0, (1920-200-60)*3/4) + 30 = 1275.
            float y = Math.max(0, ((getHeight() - layout.getHeight() - 2 * paddingHorizontal) * 3) / 4) + paddingHorizontal;
            canvas.save();
            canvas.translate(x, y);
            canvas.drawPath(textPath, overlayPaint);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
