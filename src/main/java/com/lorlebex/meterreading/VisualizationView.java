/*
 * Draws animated markers over the regions passed to updateRegions, plus a touch pulse started by
 * startPulse. Each RegionMarker keeps an origin and a target rectangle with angles; fadeAnimator
 * drives fadeProgress from 0 to 1 and onDraw interpolates every marker between the two, so a new
 * target glides in over 400 ms. The mapper must be set before markers can exist, because
 * resizeMarkers returns early without it and regions are converted through its toViewRect. Each
 * updateRegions call restarts a 2500 ms pulseTimer; when it expires, every marker fades back to a
 * default box centered at verticalRatio of the view height.
 */
package com.lorlebex.meterreading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

class VisualizationView extends View {

    private final String TAG = VisualizationView.class.getName();
    private Paint borderPaint;
    private Paint textPaint;
    private VisualizationMode mode;
    private MeterReadingView2 mapper;
    private Paint highlightPaint;
    private Paint highlightFillPaint;
    private ValueAnimator expandAnimator;
    private float touchX;
    private float touchY;
    /**
     * Radius of the touch ring, driven by expandAnimator from 50 dp down to 25 dp.
     */
    private float pulseRadius;
    private List<RegionMarker> markers;
    /**
     * When the last pulse animation ended; onDraw keeps the ring visible for 1000 ms after this.
     */
    private long lastPulseTime = 0;
    private ValueAnimator fadeAnimator;
    /**
     * Interpolation factor between each marker's origin and target; it starts at 1 so markers draw
     * at their targets before any fade has run.
     */
    private float fadeProgress = 1.0f;
    private CountDownTimer pulseTimer;
    /**
     * Fraction of the view height where the default marker box is centered; setUp overwrites this
     * initial value.
     */
    private float verticalRatio = 0.33333334F;

    public VisualizationView(Context context, int borderColor, int textColor, VisualizationMode mode, float verticalRatio) {
        super(context);

        setUp(borderColor, textColor, mode, verticalRatio);
    }

    /**
     * Holds one marker's animation endpoints: update moves the old target into origin, and draw
     * renders current, the rectangle interpolated between them.
     */
    public static class RegionMarker {
        private Rect target = new Rect();
        private Rect origin = new Rect();
        private float fromAngle = 0;
        private Rect current = new Rect();
        private float angle = 0;
        private String label = "";

        /**
         * Linear per-edge interpolation: progress 0 gives origin and 1 gives target, so a left
         * edge going from 100 to 300 is 150 at progress 0.25.
         */
        private void interpolate(double progress) {
            current.left = (int) Math.round(origin.left + progress * (target.left - origin.left));
            current.top = (int) Math.round(origin.top + progress * (target.top - origin.top));
            current.right = (int) Math.round(origin.right + progress * (target.right - origin.right));
            current.bottom = (int) Math.round(origin.bottom + progress * (target.bottom - origin.bottom));
        }

       /**
        * Euclidean distance between this marker's target and r, treating the four edges as one
        * four-dimensional point; used to match regions to the nearest marker.
        */
       public double distanceTo(Rect r) {
           final double result = Math.sqrt(Math.pow(r.left - target.left, 2)
                   + Math.pow(r.top - target.top, 2)
                   + Math.pow(r.right - target.right, 2)
                   + Math.pow(r.bottom - target.bottom, 2));
           return result;
       }

        public void update(Rect r, float angle, String label) {
            // Empty rectangles are ignored, so a degenerate region leaves the marker's endpoints,
            // angle and label unchanged.
            if (r.isEmpty()) {
                return;
            }
            // The previous target, not the on-screen current rectangle, becomes the start of the
            // next fade.
            origin.set(target);
            fromAngle = this.angle;
            target.set(r);
            this.angle = angle;
            this.label = label;
        }

        private float interpolateAngle(double progress) {
            return (float) (fromAngle + progress * (angle - fromAngle));
        }

        /**
         * Interpolates current with fadeProgress and rotates the canvas about its center by the
         * interpolated angle; save and restore keep that rotation from affecting later drawing.
         */
        public void draw(Canvas canvas, Paint borderPaint, VisualizationMode mode, double fadeProgress, Paint textPaint) {
            if (mode == VisualizationMode.None) {
                return;
            }
            canvas.save();
            interpolate(fadeProgress);
            canvas.rotate(interpolateAngle(fadeProgress), current.centerX(), current.centerY());
            if (mode == VisualizationMode.Rectangle) {
                canvas.drawRect(current, borderPaint);
            } else if (mode == VisualizationMode.Line) {
                final int y = current.centerY();
                canvas.drawLine(current.left, y, current.right, y, borderPaint);
            } else if (mode == VisualizationMode.Cross) {
                final int x = current.centerX();
                final int y = current.centerY();
                // Cross arms reach half the shorter side so the cross stays inside the box.
                final int s = Math.min(current.width(), current.height()) / 2;
                canvas.drawLine(x, y - s, x, y + s, borderPaint);
                canvas.drawLine(x - s, y, x + s, y, borderPaint);
            } else if (mode == VisualizationMode.Bracket) {
                final int y = current.centerY();
                // The bottom line is lengthened by half the stroke width on each side so it covers
                // the corners where the vertical strokes end.
                final int halfLineWidth = (int)borderPaint.getStrokeWidth() / 2;
                // The U shape's sides rise only from the vertical center down to the bottom edge.
                canvas.drawLine(current.left, y, current.left, current.bottom, borderPaint);
                canvas.drawLine(current.left - halfLineWidth, current.bottom, current.right + halfLineWidth, current.bottom, borderPaint);
                canvas.drawLine(current.right, current.bottom, current.right, y, borderPaint);
            } else if (mode == VisualizationMode.EnclosingBrackets) {
                // Corner serifs are 20% of the box height long; a 115 px tall box gives 23 px
                // serifs.
                final int edgeHeight = (int)(current.height() * 0.2F);
                final int halfLineWidth = (int)borderPaint.getStrokeWidth() / 2;
                canvas.drawLine(current.left, current.top, current.left, current.bottom, borderPaint);
                canvas.drawLine(current.left - halfLineWidth, current.top, current.left + edgeHeight, current.top, borderPaint);
                canvas.drawLine(current.left - halfLineWidth, current.bottom, current.left + edgeHeight, current.bottom, borderPaint);
                canvas.drawLine(current.right, current.top, current.right, current.bottom, borderPaint);
                canvas.drawLine(current.right - edgeHeight, current.top, current.right + halfLineWidth, current.top, borderPaint);
                canvas.drawLine(current.right - edgeHeight, current.bottom, current.right + halfLineWidth, current.bottom, borderPaint);
            } else if (mode == VisualizationMode.Circle) {
                final int x = current.centerX();
                final int y = current.centerY();
                // Circle inscribed in the box, with radius half the shorter side.
                final int r = Math.min(current.width(), current.height()) / 2;
                canvas.drawCircle(x, y, r, borderPaint);
            } else if (mode == VisualizationMode.Pixoculus) {
                final int x = current.centerX();
                final int y = current.centerY();
                final int h = (int)borderPaint.getStrokeWidth() / 2;
                final int r = Math.min(current.width(), current.height()) / 2;
                // The center square's half-size is 15% of the radius; r = 57 gives o = 8.
                final int o = (int)(r * 0.15);
                canvas.drawRect(new Rect(x - o, y - o, x + o, y + o), borderPaint);
                // The lower-left quarter is drawn as two straight lines meeting at the corner, the
                // vertical one lengthened by half the stroke width to fill that corner.
                canvas.drawLine(x - r, y + r + h, x - r, y, borderPaint);
                canvas.drawLine(x - r, y + r, x, y + r, borderPaint);
                // The arc starts at the 9 o'clock position (-180 degrees) and sweeps 270 degrees
                // clockwise through top, right and bottom, leaving the lower-left quarter to the
                // lines above.
                canvas.drawArc(new RectF(x - r, y - r, x + r, y + r), -180, 270, false, borderPaint);
            }
            canvas.restore();
        }

    }

    /**
     * Static accessors that set or read private state of the given view; each setter returns the
     * value it stored.
     */
    public static float setPulseRadius(VisualizationView propertyVisualizationView, float propertyPulseRadius) {
        propertyVisualizationView.pulseRadius = propertyPulseRadius;
        return propertyPulseRadius;
    }

    public static float setFadeProgress(VisualizationView polygonVisualizationView, float curPercent) {
        return (polygonVisualizationView.fadeProgress = curPercent);
    }

    public static ValueAnimator getFadeAnimator(VisualizationView polygonVisualizationView) {
        {
            return polygonVisualizationView.fadeAnimator;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both animators and the pulse timer so their callbacks no longer invalidate or
        // reset markers after detach.
        expandAnimator.cancel();
        fadeAnimator.cancel();
        pulseTimer.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Markers stay null until resizeMarkers has run with a mapper set.
        if (markers != null) {
            for (RegionMarker marker: markers) {
                marker.draw(canvas, borderPaint, mode, fadeProgress, textPaint);
                // Labels are drawn at the current rectangle's top-left corner only while the
                // mapper reports ready.
                if (mapper.isReady()) {
                    canvas.drawText(marker.label, marker.current.left, marker.current.top, textPaint);
                }
            }
        }
        boolean isAnimating = expandAnimator.isRunning();
        // The ring shows while the expand animation runs and for 1000 ms after it ended.
        if (isAnimating
                || System.currentTimeMillis() - lastPulseTime < 1000) {
            canvas.drawCircle(touchX, touchY, pulseRadius, highlightPaint);
            if (isAnimating) {
                // The fill radius is 50 dp minus the ring radius, so as the ring shrinks from 50
                // to 25 dp the filled disc grows from 0 to 25 dp.
                canvas.drawCircle(touchX, touchY, DisplayUtils.dpToPx(this, 50) - pulseRadius, highlightFillPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Logger.logInfo(TAG, "onRestoreInstanceState()");
        // The cast requires the Bundle built by onSaveInstanceState; only border color, border
        // thickness and text color are restored from it.
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable("STATE_SUPER");
        super.onRestoreInstanceState(superState);

        setBorderColor(bundle.getInt("STATE_BORDER_COLOR"));
        setBorderThickness(bundle.getFloat("STATE_BORDER_THICKNESS"));
        setTextColor(bundle.getInt("STATE_TEXT_COLOR"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Logger.logInfo(TAG, "onSaveInstanceState()");
        Parcelable superState = super.onSaveInstanceState();

        // Wraps the superclass state in a Bundle together with the paint settings, under the keys
        // onRestoreInstanceState reads back.
        Bundle state = new Bundle();
        state.putParcelable("STATE_SUPER", superState);

        state.putInt("STATE_BORDER_COLOR", getBorderColor());
        state.putFloat("STATE_BORDER_THICKNESS", getBorderThickness());
        state.putInt("STATE_TEXT_COLOR", getTextColor());

        return state;
    }


    public static long setLastPulseTime(VisualizationView propertyVisualizationView, long propertyCurrentTimeMillis) {
        return (propertyVisualizationView.lastPulseTime = propertyCurrentTimeMillis);
    }


    public static List getMarkers(VisualizationView polygonVisualizationView) {
        {
            return polygonVisualizationView.markers;
        }
    }

    public int getBorderColor() {
        return borderPaint.getColor();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public static float getVerticalRatio(VisualizationView polygonVisualizationView) {
        {
            return polygonVisualizationView.verticalRatio;
        }
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    /**
     * Called from the constructor; the paints, animators and timer it creates are used by drawing,
     * updates and detach.
     */
    private void setUp(int borderColor, int textColor, VisualizationMode mode, float verticalRatio) {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(borderColor);
        // Alpha is set after the color, so the border is drawn at alpha 128 whatever alpha
        // borderColor carried.
        borderPaint.setAlpha(128);
        borderPaint.setStrokeWidth(DisplayUtils.dpToPx(this, 2));
        borderPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(DisplayUtils.dpToPxRounded(this, 12));
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setDither(true);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setAlpha(255);
        highlightPaint.setStrokeWidth(DisplayUtils.dpToPx(this, 1));
        highlightPaint.setStyle(Paint.Style.STROKE);

        highlightFillPaint = new Paint();
        highlightFillPaint.setAntiAlias(true);
        highlightFillPaint.setDither(true);
        highlightFillPaint.setColor(Color.WHITE);
        highlightFillPaint.setAlpha(128);
        highlightFillPaint.setStyle(Paint.Style.FILL);

        // The pulse ring shrinks from 50 dp to 25 dp over 200 ms, decelerating toward the end.
        expandAnimator = ValueAnimator.ofFloat(
                DisplayUtils.dpToPx(this, 50),
                DisplayUtils.dpToPx(this, 25));
        expandAnimator.setDuration(200);
        expandAnimator.setRepeatCount(0);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pulseRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        expandAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }
            public void onAnimationRepeat(Animator animation) { }
            public void onAnimationEnd(Animator animation) {
                // Records the end time and schedules one redraw after 1000 ms, when onDraw's time
                // check drops the ring.
                lastPulseTime = System.currentTimeMillis();
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) { }
                    public void onFinish() {
                        invalidate();
                    }
                }.start();
            }
            public void onAnimationCancel(Animator animation) { }
        });
        expandAnimator.setInterpolator(new DecelerateInterpolator());

        this.mode = mode;
        this.verticalRatio = verticalRatio;

        // Each start replays progress from 0 to 1 over 400 ms, moving every marker from origin to
        // target.
        fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnimator.setDuration(400);
        fadeAnimator.setRepeatCount(0);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fadeProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        // Fires 2500 ms after its last start; updateRegions restarts it on every call, so it fires
        // only after updateRegions has not been called for 2500 ms.
        pulseTimer = new CountDownTimer(2500, 2500) {
            public void onTick(long millisUntilFinished) { }
            public void onFinish() {
                // Same default box as resizeMarkers, but every marker gets the same unstacked box,
                // angle 0 and an empty label, and then fades there.
                final int cx = getWidth() / 2;
                final int cy = (int)(getHeight() * getVerticalRatio(VisualizationView.this));
                int w, h;
                if (getHeight() > getWidth()) {
                    w = (int)(getWidth() * 0.66F);
                    h = (int)(getHeight() * 0.06F);
                } else {
                    w = (int)(getHeight() * 0.66F);
                    h = (int)(getWidth() * 0.06F);
                }
                w = Math.max(DisplayUtils.dpToPxRounded(VisualizationView.this,200), w);
                h = Math.max(DisplayUtils.dpToPxRounded(VisualizationView.this, 30), h);
                final Rect area = new Rect(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                for (int i = 0; i < getMarkers(VisualizationView.this).size(); i++) {
                    ((RegionMarker)getMarkers(VisualizationView.this).get(i)).update(area, 0.0F, "");
                }
                ValueAnimator valueAnimator = getFadeAnimator(VisualizationView.this);
                valueAnimator.start();
            }
        };

    }

    public float getBorderThickness() {
        return borderPaint.getStrokeWidth();
    }

    private void resizeMarkers(int size) {
        // Without the mapper no markers are created; a size of 0 is raised to 1 so at least one
        // marker exists.
        if (mapper == null) {
            return;
        }

        if (size == 0) {
            size = 1;
        }
        // The list is rebuilt only when the count changes; otherwise the existing markers are
        // retargeted and fade from their old targets.
        if (markers == null
                || markers.size() != size) {
            markers = new ArrayList<RegionMarker>(size);
            for (int i = 0; i < size; i++) {
                markers.add(new RegionMarker());
            }
        }

        final int cx = getWidth() / 2;
        final int cy = (int)(getHeight() * verticalRatio);
        int w, h;
        // Width is 66% of the shorter side and height 6% of the longer side, floored at 200 dp by
        // 30 dp; a 1080 x 1920 view at density 3 gives a 712 x 115 px box centered at y 640.
        if (getHeight() > getWidth()) {
            w = (int)(getWidth() * 0.66F);
            h = (int)(getHeight() * 0.06F);
        } else {
            w = (int)(getHeight() * 0.66F);
            h = (int)(getWidth() * 0.06F);
        }
        w = Math.max(DisplayUtils.dpToPxRounded(this,200), w);
        h = Math.max(DisplayUtils.dpToPxRounded(this, 30), h);
        // markers are stacked vertically, each one and a half heights below the previous
        for (int i = 0; i < markers.size(); i++) {
            // With h = 115 the second marker sits 172 px lower, because i * 3 * h / 2 uses integer
            // division.
            markers.get(i).update(new Rect(cx - w / 2, cy - h / 2 + i * 3 * h / 2, cx + w / 2, cy + h / 2 + i * 3 * h / 2), 0.0F, "");
        }
    }


    /**
     * Set this before the first updateRegions, since both marker creation and region conversion
     * use it.
     */
    public void setMapper(MeterReadingView2 mapper) {
        this.mapper = mapper;
    }

    public void setMode(VisualizationMode mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * Markers are created only when none exist yet; while a fade is running, incoming regions are
     * ignored, but the idle timer is still restarted.
     */
    public void updateRegions(List<ContentRegion> regions) {
        if (markers == null || markers.size() == 0) {
            // Sizes the initial list to the region count, or to 1 when regions is null.
            resizeMarkers(regions == null ? 1 : regions.size());
            invalidate();
        }

        if (regions == null
                || regions.size() <= 0) {
            return;
        }

        if (!fadeAnimator.isRunning()) {
            // With a single region every marker moves onto it, so all markers overlap there.
            if (regions.size() == 1) {
                final ContentRegion r = regions.get(0);
                for (RegionMarker marker: markers) {
                    // The region's x and y are its center; the rectangle spans half its width and
                    // height on each side before going through mapper.toViewRect.
                    marker.update(mapper.toViewRect(new Rect((int)(r.x - r.width / 2.0F), (int)(r.y - r.height / 2.0F), (int)(r.x + r.width / 2.0F), (int)(r.y + r.height / 2.0F))),
                            r.angle,
                            r.value);
                }
            }
            else {
                // Missing markers are cloned from the first marker's target and angle, so they
                // fade out from that spot instead of from an empty rectangle.
                if (markers.size() < regions.size()) {
                    RegionMarker sample = markers.get(0);
                    for (int i = markers.size(); i < regions.size(); i++) {
                        RegionMarker m = new RegionMarker();
                        m.update(sample.target, sample.angle, "");
                        markers.add(m);
                    }
                }
                // assign each region to the nearest marker not yet taken
                ArrayList<RegionMarker> toConsider = new ArrayList<RegionMarker>(markers);
                // The matching is greedy and order-dependent: earlier regions choose first, and
                // markers left unmatched keep their previous targets.
                for (ContentRegion r : regions) {
                    double minDistance = Double.MAX_VALUE;
                    RegionMarker candidate = null;
                    Rect area = mapper.toViewRect(new Rect((int)(r.x - r.width / 2.0F), (int)(r.y - r.height / 2.0F), (int)(r.x + r.width / 2.0F), (int)(r.y + r.height / 2.0F)));
                    for (RegionMarker m: toConsider) {
                        double dist = m.distanceTo(area);
                        if (dist < minDistance) {
                            minDistance = dist;
                            candidate = m;
                        }
                    }
                    // The candidate stays null only when no markers remain to consider.
                    if (candidate != null) {
                        candidate.update(area,
                                r.angle,
                                r.value);
                        toConsider.remove(candidate);
                    }
                }
            }
            // Restarting from 0 snaps each marker to its origin, the previous target, and animates
            // it toward the new one.
            fadeAnimator.start();
        }
        // Cancel followed by start resets the 2500 ms countdown.
        pulseTimer.cancel();
        pulseTimer.start();
    }

    public void setBorderThickness(float borderThickness) {
        borderPaint.setStrokeWidth(borderThickness);
        invalidate();
    }

    public void startPulse(float x, float y) {
        // onDraw reads touchX and touchY as the center of both the ring and the filled disc.
        touchX = x;
        touchY = y;
        expandAnimator.start();
    }
}
