/*
 * Draws a circle filled from the bottom by a wave whose height follows progress as a percentage.
 * onMeasure builds the circular clip and works out how many wave segments are needed and how far
 * left of the view the wave starts; onDraw paints the background disc, builds the wave from
 * alternating quadratic curves, moves it one step right on every draw and keeps it inside the
 * circle. From API 26 the canvas clip does that, on older versions a DST_IN pass with clipPaint.
 * With showOverflow, progress above 100 shows only the part over 100, drawn with a tiled pattern
 * over a foreground-coloured disc.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.attrs.Attributes;
import compat.ColorCompat;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.helpers.Util;

public class FillableCircleView extends View {

    public double maxValue = 0;
    public double progress = 0;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final Path wavePath = new Path();
    public final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath = new Path();
    /**
     * Number of waveWidth-wide segments the wave path spans, set in onMeasure.
     */
    public int segmentCount;
    public final float waveWidth;
    public final float waveAmplitude;
    public float waveOffset;
    public float accumulatedShift = 0f;

    public final float waveStep;

    public int animateTime;
    public final ValueAnimator overflowAnimator;
    public ValueAnimator progressAnimator;
    public final BitmapShader shader;
    public int foregroundColor;
    public int backgroundColor;
    public static final int NO_VALUE = 0;

    public ProgressListener progressListener;
    public boolean showOverflow = false;

    public interface ProgressListener {
        void onComplete();
        void onProgress(double progress);
    }

    public void setProgressListener(final ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public FillableCircleView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        clipPaint.setAntiAlias(true);
        clipPaint.setDither(true);
        clipPaint.setColor(0xFFFFFFFF);
        clipPaint.setStyle(Paint.Style.FILL);
        // DST_IN keeps already drawn pixels only where this paint covers them, so drawing the
        // circle with it masks out everything outside the circle.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        foregroundColor = ColorCompat.getColor(getResources(), R.color.circle_foreground_color, context.getTheme());
        backgroundColor = ColorCompat.getColor(getResources(), R.color.circle_background_color, context.getTheme());

        waveWidth = Util.dpToPx(getContext(), 30f);
        waveAmplitude = Util.dpToPx(getContext(), 17f);
        waveStep = Util.dpToPx(getContext(), 7f);
        animateTime = getContext().getResources().getInteger(R.integer.animation_time_fillablecircle);
        // Never started here; onDraw only reads its AccelerateInterpolator to shrink the wave
        // amplitude.
        overflowAnimator = ValueAnimator.ofFloat(waveAmplitude, 0f);
        overflowAnimator.setInterpolator(new AccelerateInterpolator());
        overflowAnimator.setDuration(animateTime);

        // A hardware layer gives the view its own buffer, so the DST_IN mask acts on this view's
        // pixels only.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FillableCircleView);
            foregroundColor = a.getColor(1, foregroundColor);
            backgroundColor = a.getColor(0, backgroundColor);
            a.recycle();
        }

        final Bitmap pattern = BitmapFactory.decodeResource(getResources(), R.drawable.usage_pattern);

        shader = new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    private int getBackgroundColor() {
        return backgroundColor;
    }

    private int getForegroundColor() {
        return foregroundColor;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        wavePath.reset();
        fillPaint.setShader(null);

        // With showOverflow the disc turns foreground-coloured already at exactly 100, so a full
        // circle shows before any pattern appears.
        final int currentBackgroundColor = progress >= 100 && showOverflow ?
                getForegroundColor() :
                getBackgroundColor();

        fillPaint.setColor(currentBackgroundColor);
        fillPaint.setColorFilter(null);
        // Radius comes from the height while the clip circle uses the width, so the view is
        // expected to be square.
        final float radius = getHeight() / 2f;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(clipPath);
        }

        canvas.drawCircle(radius, radius, radius, fillPaint);

        if (progress > 100 && showOverflow) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(shader);
        } else {
            fillPaint.setColor(getForegroundColor());
        }

        final float baseHeight = getHeight();
        // Fill fraction: progress 60 gives 0.6; with showOverflow, 130 gives 0.3, the part over
        // 100.
        final double filledPercent = (progress > 100 && showOverflow ? progress - 100 : progress) / 100;
        // Water line as y from the top: height 200 at 0.6 gives 200 - 120 = 80.
        final float waterHeight = getHeight() - (float) (filledPercent) * getHeight();
        // AccelerateInterpolator with its default factor returns t squared, so the factor is 1 -
        // (progress/maxValue)^2: half of maxValue gives 0.75 of the amplitude, maxValue itself a
        // flat line.
        final float overflowFactor = 1 - overflowAnimator.getInterpolator().getInterpolation((float) (progress / maxValue));
        final float currentWaveAmplitude = waveAmplitude * overflowFactor;

        //start drawing wave
        wavePath.moveTo(0, baseHeight);
        boolean shouldAdd = true;

        // Each curve has its control point at an odd multiple of waveWidth, alternating above and
        // below the water line, and ends on the line at the next even multiple, so one crest and
        // one trough span four waveWidths.
        for (int i = 1; i < segmentCount - 1; i += 2) {
            final float yOffset;
            if (shouldAdd) {
                yOffset = waterHeight - currentWaveAmplitude;
            } else {
                yOffset = waterHeight + currentWaveAmplitude;
            }
            shouldAdd = !shouldAdd;
            wavePath.quadTo(i * waveWidth, yOffset, (i + 1) * waveWidth, waterHeight);
        }

        float yOffset = waterHeight;
        if (shouldAdd) {
            yOffset = waterHeight - currentWaveAmplitude;
        } else {
            yOffset = waterHeight + currentWaveAmplitude;
        }

        // The last curve ends at the bottom edge, so close() runs back along the bottom to the
        // start point and the filled area is everything below the wave.
        wavePath.quadTo(segmentCount * waveWidth, yOffset, (segmentCount + 1) * waveWidth, baseHeight);

        // The shift grows by waveStep on every draw. Past the slide distance it wraps by whole
        // wave periods (four waveWidths), so the wave keeps its phase.
        accumulatedShift += waveStep;
        if (accumulatedShift > -waveOffset) {
            accumulatedShift %= 4 * waveWidth;
        }

        // With zero shift the wave starts the full slide distance left of x = 0; the shift moves
        // it right.
        wavePath.offset(waveOffset + accumulatedShift, 0);
        wavePath.close();

        canvas.drawPath(wavePath, fillPaint);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            canvas.drawPath(clipPath, clipPaint);
        }
    }

    @Override public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        bounds.set(0f, 0f, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        final float radius = (float) MeasureSpec.getSize(widthMeasureSpec) / 2;
        clipPath.reset();
        clipPath.addCircle(radius, radius, radius, Path.Direction.CCW);

        float width = MeasureSpec.getSize(widthMeasureSpec);

        int partiallySlidSegments = 80;
        // Slide distance in px: animateTime 1000 ms and waveStep 7 px give 1 × 7 × 80 = 560.
        float maxSliding = (animateTime / 1000f) * waveStep * partiallySlidSegments;
        waveOffset = -maxSliding;
        // Covers the width plus the slide distance plus one spare segment, truncated: width 300,
        // slide 560 and waveWidth 30 give (300 + 560 + 30) / 30 = 29.67, so 29.
        segmentCount = (int) ((width + maxSliding + waveWidth) / waveWidth);
    }

    public void setShowOverflow(final boolean showOverflow) {
        this.showOverflow = showOverflow;
    }

    public void setAnimateTime(int animateTime) {
        this.animateTime = animateTime;
    }
}
