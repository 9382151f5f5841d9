/*
 * Draws a ring chart that compares an integer actual value with an expected one. The centre shows
 * a number, a unit, a caption and an optional thumb icon, and an optional outer legend shows both
 * values. The constructor reads styled attributes into the ColorSet, ChartGeometry and TextBlock
 * holders, fills each TextBlock's StringBuffer and builds a DynamicLayout over it. onMeasure
 * derives the ring radii from the text layout sizes, onLayout sets the centre, and onDraw reads
 * both to paint the centre disc, the texts, the background ring, the value arc with its rounded
 * end and the legend. Setters and animateActualValue rewrite the buffers in place and rebuild the
 * affected layouts, and onDraw picks the positive or negative colours by comparing actual with
 * expected.
 */
package de.zalnolor.incontrol.common_ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.FontRes;
import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import androidx.core.content.res.ResourcesCompat;

import de.zalnolor.incontrol.R;

import java.util.concurrent.TimeUnit;

import listener.AnimationFinishedListener;

import interpolator.ApplicationModule;

import app.attrs.Attributes;

import app.cost.tile.CostTileBinder;

import chart.CircularChartAnimationListener;
import chart.CircularChartInvalidateListener;

import menu2.CommonHelper;

import logging.Logger;

public class CircularBarChart extends View {
    public static final int ZERO = 0;

    /**
     * Colour state lists that onDraw resolves against the drawable state on every frame; the
     * constructor replaces every entry from attributes or resources.
     */
    public final ColorSet colors = new ColorSet();

    public final PathSet paths = new PathSet();

    public final PaintSet paints = new PaintSet();

    /**
     * Pixel sizes, some read from attributes and the rest computed in onMeasure and onLayout;
     * onDraw relies on both having run.
     */
    public final ChartGeometry geometry = new ChartGeometry();

    /**
     * Kept so that a later animateActualValue call can cancel an animation that is still running.
     */
    public ObjectAnimator valueAnimator;

    /**
     * When true the centre shows the absolute gap between expected and actual, otherwise the
     * actual value itself; it is read only in updateValueTexts.
     */
    public boolean showDiffValue = true;

    public Drawable thumbDownDrawable;

    public Drawable thumbUpDrawable;

    /**
     * Alpha from 0 to 255 that onDraw applies to the thumb drawable; setShowRangeIndicator resets
     * it to the start value of its fade.
     */
    public int alpha;

    /**
     * Each TextBlock and the PaintSet call getContext() while being constructed; this works
     * because Java runs instance initializers after the View super constructor has stored the
     * context.
     */
    public TextBlock valueText = new TextBlock();

    /**
     * The constructor hands this block's StringBuffer to expectedUnitText and actualUnitText, so
     * one unit string feeds all three labels.
     */
    public TextBlock valueUnitText = new TextBlock();

    public TextBlock captionText = new TextBlock();

    public TextBlock expectedUnitText = new TextBlock();

    public TextBlock actualUnitText = new TextBlock();

    public boolean showRangeIndicator;

    public boolean showLegend;

    public TextBlock expectedValueText = new TextBlock();

    public TextBlock actualValueText = new TextBlock();

    /**
     * The value the arc shows; during an animation ObjectAnimator writes it through
     * setActualValue.
     */
    public int actualValue;

    public int expectedValue;

    public AnimationFinishedListener animationFinishedListener;


    /**
     * Reads every style attribute before recycling the TypedArray, then builds all layouts.
     * valueText must be built before updateValueLayout, because that method reads the width and
     * baseline of the existing layout.
     */
    public CircularBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        // both unit labels share the buffer of the center value unit
        expectedUnitText.text = valueUnitText.text;
        actualUnitText.text = valueUnitText.text;

        alpha = 255;

        // The integer arguments below are positions in the Attributes.circularBarChart array; the
        // TypedArray is recycled once, after the last read.
        TypedArray r = getContext().obtainStyledAttributes(attrs, Attributes.circularBarChart, 0, 0);

        actualValue = r.getInteger(1, 0);
        expectedValue = r.getInteger(9, 0);

        // hasValue makes the resource dimension the default only when the attribute is absent; the
        // same pattern applies to the colours and drawables that follow.
        geometry.barThickness = r.hasValue(8)
                ? r.getDimension(8, this.geometry.barThickness)
                : this.resolveDimension(R.dimen.circular_bar_chart_bar_thickness);

        colors.positiveBackgroundColor = r.hasValue(6)
                ? r.getColorStateList(6)
                : this.resolveColorStateList(R.color.cost_positive_background_colorstate);

        colors.positiveValueColor = r.hasValue(7)
                ? r.getColorStateList(7)
                : this.resolveColorStateList(R.color.cost_positive_value_colorstate);

        colors.negativeValueColor = r.hasValue(5)
                ? r.getColorStateList(5)
                : this.resolveColorStateList(R.color.cost_negative_value_colorstate);

        colors.negativeBackgroundColor = r.hasValue(4)
                ? r.getColorStateList(4)
                : this.resolveColorStateList(R.color.cost_negative_background_colorstate);

        colors.positiveValueTextColor = r.hasValue(26)
                ? r.getColorStateList(26)
                : this.resolveColorStateList(R.color.cost_positive_value_text_colorstate);

        colors.negativeValueTextColor = r.hasValue(24)
                ? r.getColorStateList(24)
                : this.resolveColorStateList(R.color.cost_negative_value_text_colorstate);

        // The range indicator is shown unless the attribute turns it off, while the legend further
        // down is hidden by default.
        showRangeIndicator = r.getBoolean(29, true);

        thumbUpDrawable = r.hasValue(27)
                ? r.getDrawable(27)
                : ResourcesCompat.getDrawable(getResources(), R.drawable.icon_cost_widget_thumb_up, getContext().getTheme());

        thumbDownDrawable = r.hasValue(25)
                ? r.getDrawable(25)
                : ResourcesCompat.getDrawable(getResources(), R.drawable.icon_cost_widget_thumb_down, getContext().getTheme());

        // These four sizes position the thumb drawable above the value text in onDraw and also
        // enter the ring diameter in onMeasure.
        geometry.indicatorMarginTop = r.getDimension(
                46,
                this.resolveDimension(R.dimen.circular_bar_chart_value_range_indicator_margin_top));

        geometry.indicatorMarginBottom = r.getDimension(
                45,
                this.resolveDimension(R.dimen.circular_bar_chart_value_range_indicator_margin_bottom));

        geometry.indicatorWidth = r.getDimension(
                47,
                this.resolveDimension(R.dimen.circular_bar_chart_value_range_indicator_width));

        geometry.indicatorHeight = r.getDimension(
                44,
                this.resolveDimension(R.dimen.circular_bar_chart_value_range_indicator_height));

        // Size and font for the large centre number; the direct size and font attributes override
        // the referenced text appearance.
        this.applyTextAppearance(r,
                39,
                this.valueText,
                38,
                36);

        String valueUnitText = r.getString(41);
        // getString returns null when the attribute is missing, and in that case the string
        // resource supplies the unit.
        if (valueUnitText == null) valueUnitText  = this.getResources().getString(R.string.unit_symbol_cost_circle);
        // setBufferText edits the buffer in place, so the two unit labels that share this buffer
        // show the same string.
        this.setBufferText(this.valueUnitText.text, valueUnitText);

        this.applyTextAppearance(r,
                43,
                this.valueUnitText,
                42,
                40);

        String captionText = r.getString(32);
        if (captionText == null) captionText = this.getResources().getString(R.string.default_center_value_caption);
        this.setBufferText(this.captionText.text, captionText);

        // Vertical gap between the number line and the caption, added in onDraw.
        geometry.captionPaddingTop = r.getDimension(
                31,
                this.resolveDimension(R.dimen.circular_bar_chart_sub_value_label_padding_top));

        this.applyTextAppearance(r,
                35,
                this.captionText,
                34,
                30);

        // Gap between the text content and the inner edge of the ring; it also widens the cut at
        // the bar end and sets the height of the strip left open at the top of the ring.
        geometry.innerRingPadding = r.getDimension(
                3,
                this.resolveDimension(R.dimen.circular_bar_chart_inner_ring_padding));

        this.showLegend = r.getBoolean(28, false);

        // Distance from the outer ring edge to the legend circle; onMeasure also adds it on both
        // sides of the view size.
        geometry.legendOffset = r.getDimension(
                23,
                this.resolveDimension(R.dimen.circular_bar_legend_offset));

        // Either branch sets legendColor, which has no default in ColorSet.
        colors.legendColor = r.hasValue(16)
                ? r.getColorStateList(16)
                : ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.bar_legend_color, getContext().getTheme()));

        this.applyTextAppearance(r,
                19,
                this.expectedValueText,
                18,
                17);

        this.applyTextAppearance(r,
                22,
                this.expectedUnitText,
                21,
                20);

        this.applyTextAppearance(r,
                12,
                this.actualValueText,
                11,
                10);

        this.applyTextAppearance(r,
                15,
                this.actualUnitText,
                14,
                13);

        // Read before recycle(); setEnabled runs after recycle so the enabled state is in place
        // before the first draw.
        boolean enabled = r.getBoolean(0, true);

        r.recycle();

        this.setEnabled(enabled);

        // The buffers must hold their strings before buildLayout runs, because each layout takes
        // its width from the desired width of its text at build time.
        this.setBufferText(this.expectedValueText.text, String.valueOf(this.expectedValue));
        this.updateValueTexts();

        this.buildLayout(this.valueText);
        this.updateValueLayout();
        this.buildLayout(this.valueUnitText);
        this.buildLayout(this.expectedUnitText);
        this.buildLayout(this.actualUnitText);

        // The caption paint gets an end hyphen edit only from API 29, where the method exists, and
        // before its layout is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.captionText.paint.setEndHyphenEdit(1);
        }

        this.buildLayout(this.captionText);
        this.buildLayout(this.expectedValueText);
        this.buildLayout(this.actualValueText);
    }

    /**
     * Turns actual/expected into degrees and clamps the result to 0..719.9, so an overrun can
     * reach almost a second lap. For example, 150 of 100 gives 540, 300 of 100 gives 1080 and is
     * cut to 719.9, a negative ratio gives 0, and an expected value of 0 gives 0 without dividing.
     */
    private float getClampedAngle() {
        return Math.min(
                719.9f,
                Math.max(0.0f, this.expectedValue != 0.0f ? ((float) this.actualValue / this.expectedValue) * 360 : 0.0f));
    }

    /**
     * Resolves size and typeface for one TextBlock in two passes: first the referenced text
     * appearance style, then the direct size and font attributes, which win when present. Missing
     * values keep the block's current size, and a text appearance without a font sets the typeface
     * to null.
     */
    public final void applyTextAppearance(
            final TypedArray r,
            final int attrTextAppearance,
            final TextBlock textBlock,
            final int attrTextSize,
            final int attrFont) {

        final int textAppearance = r.getResourceId(attrTextAppearance, -1);
        if (textAppearance != -1) {
            TypedArray t = getContext().obtainStyledAttributes(textAppearance, Attributes.textAppearance);
            textBlock.textSize = t.getDimension(0, textBlock.textSize);
            // Index 2 of Attributes.textAppearance is preferred over index 1 when it is present.
            int fontId = t.getResourceId(
                    t.hasValue(2)
                            ? 2
                            : 1,
                    -1);
            textBlock.typeface = (fontId != -1) ? this.loadTypeface(fontId) : null;
            t.recycle();
        }

        // Falls back to the size just resolved, so the text appearance acts as the default for the
        // direct attribute.
        textBlock.textSize = r.getDimension(attrTextSize, textBlock.textSize);

        final int font = r.getResourceId(attrFont, -1);
        if (font != -1) {
            textBlock.typeface = this.loadTypeface(font);
        }
    }

    /**
     * Puts the block's typeface and size on its paint, then creates a DynamicLayout over the
     * block's StringBuffer with a width fixed from getDesiredLayoutWidth. Because the width is
     * fixed here, callers rebuild the layout when new text needs a different width.
     */
    public final void buildLayout(final TextBlock textBlock) {
        // Clears synthetic bold and skew on the paint so that only the typeface decides the look.
        textBlock.paint.setFakeBoldText(false);
        textBlock.paint.setTextSkewX(0);

        textBlock.paint.setTypeface(textBlock.typeface);
        textBlock.paint.setTextSize(textBlock.textSize);
        DynamicLayout layout;
        // DynamicLayout.Builder exists from API 28. Older devices use the constructor, which
        // passes includepad false while the builder sets it true, so getTopPadding values can
        // differ by API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder layoutBuilder = DynamicLayout.Builder.obtain(
                    textBlock.text, textBlock.paint, (int) this.getDesiredLayoutWidth(textBlock));
            layoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                layoutBuilder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
                layoutBuilder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL);
            }
            layoutBuilder.setLineSpacing(0, 1);
            layoutBuilder.setIncludePad(true);
            layout = layoutBuilder.build();
        } else {
            layout = new DynamicLayout(
                    textBlock.text, textBlock.paint, (int) this.getDesiredLayoutWidth(textBlock), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        }
        textBlock.layout = layout;
    }

    public final ColorStateList resolveColorStateList(@ColorRes final int resId) {
        return ResourcesCompat.getColorStateList(this.getResources(), resId, getContext().getTheme());
    }

    /**
     * Single-line width of the whole text plus a fixed 20; for example, text measuring 84 px gets
     * a 104 px wide layout.
     */
    public final float getDesiredLayoutWidth(final TextBlock textBlock) {
        return Layout.getDesiredWidth(textBlock.text, textBlock.paint) + 20.0f;
    }

    /**
     * Pushes the view's state to both thumb drawables so that their state-dependent images follow
     * enabled and pressed changes.
     */
    @Override public void drawableStateChanged() {
        super.drawableStateChanged();

        int[] drawableState = getDrawableState();
        boolean changed = false;

        if (this.thumbUpDrawable != null && this.thumbUpDrawable.isStateful()) {
            changed |= this.thumbUpDrawable.setState(drawableState);
        }

        if (this.thumbDownDrawable != null && this.thumbDownDrawable.isStateful()) {
            changed |= this.thumbDownDrawable.setState(drawableState);
        }

        // Redraws only when at least one thumb drawable reported that its appearance changed.
        if (changed) invalidate();
    }

    public final float resolveDimension(@DimenRes final int id) {
        return this.getResources().getDimension(id);
    }

    /**
     * Applies the parent's constraint to the wanted size. For example, with a wanted size of 242,
     * AT_MOST 200 gives 200, EXACTLY 300 gives 300, and UNSPECIFIED gives 242.
     */
    public final int resolveMeasureSize(final int measureSpec, final int measuredSize) {
        int size = measuredSize;
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                size = measuredSize;
                break;
            case MeasureSpec.AT_MOST:
                size = Math.min(MeasureSpec.getSize(measureSpec), measuredSize);
                break;
            case MeasureSpec.EXACTLY:
                size = MeasureSpec.getSize(measureSpec);
                break;
        }
        return size;
    }

    /**
     * Starts from the default normal typeface and replaces it with the font resource.
     */
    @Nullable public final Typeface loadTypeface(@FontRes final int id) {
        Typeface result = Typeface.defaultFromStyle(Typeface.NORMAL);
        // In layout preview ResourcesCompat is not used; below API 26 Resources.getFont does not
        // exist, so the default typeface is kept there.
        if (isInEditMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                result = this.getResources().getFont(id);
            }
        } else {
            result = ResourcesCompat.getFont(getContext(), id);
        }
        return result;
    }

    public int getActualValue() {
        return this.actualValue;
    }

    public int getExpectedValue() {
        return this.expectedValue;
    }

    /**
     * Rebuilds the value layout only when the desired width of the text differs from the width the
     * layout was built with. It then caches the first line's baseline in geometry.baseline for
     * vertical centring in onDraw, and it needs valueText.layout to exist already.
     */
    public final void updateValueLayout() {
        float desiredWidth = this.getDesiredLayoutWidth(this.valueText);
        Logger.log(this.valueText.text.toString());
        Logger.log(String.valueOf(desiredWidth));

        // Compares a float with an int. For example, a desired 104.0 against a 104 px layout keeps
        // the layout, while an extra digit changes the width and forces a rebuild.
        if (desiredWidth != this.valueText.layout.getWidth()) {
            this.buildLayout(this.valueText);
        }
        this.geometry.baseline = this.valueText.layout.getLineBaseline(0);
    }

    /**
     * Without animation the value is set directly and the finished listener is not called.
     * In either case a running animation is cancelled first so two never drive the value at once.
     */
    public void animateActualValue(final int targetValue, final boolean animate) {
        // Cancelling an Animator also calls its onAnimationEnd, so the earlier animation's
        // finished listener fires here.
        if (this.valueAnimator != null && this.valueAnimator.isRunning()) {
            this.valueAnimator.cancel();
        }

        if (!animate) {
            this.setActualValue(targetValue);
            return;
        }

        final int from = this.actualValue;
        final int to = targetValue;
        // ObjectAnimator writes the "actualValue" property through setActualValue(int), so every
        // frame refreshes the texts and layouts; the animation starts from the current actual
        // value.
        this.valueAnimator = ObjectAnimator.ofInt(this, "actualValue", from, to);
        this.valueAnimator.setInterpolator(new ApplicationModule(1));
        this.valueAnimator.setDuration(TimeUnit.SECONDS.toMillis(1));
        this.valueAnimator.setRepeatCount(0);
        this.valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        // When this animator starts, it also cancels other running ObjectAnimators on this view
        // that animate the same property.
        this.valueAnimator.setAutoCancel(true);
        this.valueAnimator.addUpdateListener(new CircularChartInvalidateListener(this));
        this.valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animator) {}
                    @Override public void onAnimationCancel(Animator animator) {}
                    @Override public void onAnimationRepeat(Animator animator) {}
                    // Runs both after a natural end and after a cancel.
                    @Override public void onAnimationEnd(Animator animator) {
                        if (animationFinishedListener != null) {
                            ((CostTileBinder) animationFinishedListener).onEnd();
                        }
                    }
                });
        this.valueAnimator.start();
    }

    /**
     * Replaces the content in place rather than assigning a new buffer, so layouts built over the
     * buffer and blocks sharing it all see the new text; an empty buffer skips the delete.
     */
    public final void setBufferText(final StringBuffer textBuf, final String text) {
        if (textBuf.length() > 0) {
            textBuf.delete(0, textBuf.length());
        }
        textBuf.insert(0, text);
    }

    /**
     * Writes the centre number and the actual legend label. For example, expected 100 with actual
     * 130 shows 30 when showDiffValue is set and 130 otherwise; expectedValueText is left to
     * setExpectedValue.
     */
    public final void updateValueTexts() {
        int targetValue = this.showDiffValue
                ? Math.abs(this.expectedValue - this.actualValue)
                : this.actualValue
                ;

        this.setBufferText(this.valueText.text, String.valueOf(targetValue));
        this.setBufferText(this.actualValueText.text, String.valueOf(this.actualValue));
    }

    /**
     * Draws four layers, each inside its own save/restore: the centre disc, the centre texts with
     * the thumb, the ring with the value arc, and the legend. It relies on the geometry filled in
     * by onMeasure and onLayout.
     */
    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int[] drawableState = getDrawableState();

        // Equal values count as positive, so 100 of 100 uses the positive colours and the thumb-up
        // drawable. The legend colour is the same in both branches; only the centre texts, arcs
        // and actual legend labels switch.
        if (actualValue <= expectedValue) {
            this.valueText.paint.setColor(this.colors.positiveValueTextColor.getColorForState(getDrawableState(), Color.TRANSPARENT));
            this.valueUnitText.paint.setColor(this.colors.positiveValueTextColor.getColorForState(getDrawableState(), Color.TRANSPARENT));
            this.captionText.paint.setColor(this.colors.positiveValueTextColor.getColorForState(getDrawableState(), Color.TRANSPARENT));

            this.paints.backgroundArcPaint.setColor(this.colors.positiveBackgroundColor.getColorForState(drawableState, Color.TRANSPARENT));
            this.paints.valueArcPaint.setColor(this.colors.positiveValueColor.getColorForState(drawableState, Color.TRANSPARENT));

            this.expectedValueText.paint.setColor(this.colors.legendColor.getColorForState(drawableState, Color.TRANSPARENT));
            this.expectedUnitText.paint.setColor(this.colors.legendColor.getColorForState(drawableState, Color.TRANSPARENT));
            this.paints.legendPaint.setColor(this.colors.legendColor.getColorForState(drawableState, Color.TRANSPARENT));

            this.actualValueText.paint.setColor(this.colors.positiveValueColor.getColorForState(drawableState, Color.TRANSPARENT));
            this.actualUnitText.paint.setColor(this.colors.positiveValueColor.getColorForState(drawableState, Color.TRANSPARENT));
        } else {
            this.valueText.paint.setColor(this.colors.negativeValueTextColor.getColorForState(getDrawableState(), Color.TRANSPARENT));
            this.valueUnitText.paint.setColor(this.colors.negativeValueTextColor.getColorForState(getDrawableState(), Color.TRANSPARENT));
            this.captionText.paint.setColor(this.colors.negativeValueTextColor.getColorForState(getDrawableState(), Color.TRANSPARENT));

            this.paints.backgroundArcPaint.setColor(this.colors.negativeBackgroundColor.getColorForState(drawableState, Color.TRANSPARENT));
            this.paints.valueArcPaint.setColor(this.colors.negativeValueColor.getColorForState(drawableState, Color.TRANSPARENT));

            this.expectedValueText.paint.setColor(this.colors.legendColor.getColorForState(drawableState, Color.TRANSPARENT));
            this.paints.legendPaint.setColor(this.colors.legendColor.getColorForState(drawableState, Color.TRANSPARENT));
            this.expectedUnitText.paint.setColor(this.colors.legendColor.getColorForState(drawableState, Color.TRANSPARENT));

            this.actualValueText.paint.setColor(this.colors.negativeValueColor.getColorForState(drawableState, Color.TRANSPARENT));
            this.actualUnitText.paint.setColor(this.colors.negativeValueColor.getColorForState(drawableState, Color.TRANSPARENT));
        }

        canvas.save();
            canvas.drawCircle(
                    this.geometry.centerX, this.geometry.centerY, Math.max(this.geometry.ringDiameter, this.geometry.contentWidth)/2, this.paints.centerFillPaint);
        canvas.restore();

        canvas.save();
            // Raises the text block by half of the value baseline so that the number sits around
            // the vertical centre.
            float translationY = this.geometry.centerY - this.geometry.baseline*0.5f;

            int valueActualWidth = this.valueText.layout.getWidth();
            // Number and unit are centred as one line. For example, widths 80 and 24 give 104, so
            // the block starts 52 px left of centerX.
            float valueDesiredWidth = valueActualWidth + this.valueUnitText.layout.getWidth();

            float translationX = this.geometry.centerX - valueDesiredWidth/2;
            float valueWidth = this.valueText.layout.getWidth();

            canvas.translate(translationX, translationY);

                // Places the thumb above the value text: starting from the text's top offset
                // inside contentHeight, it moves up by the indicator height and bottom margin, and
                // it is centred horizontally over number and unit.
                float indicatorTranslationY = -this.geometry.indicatorHeight
                        - this.geometry.indicatorMarginBottom
                        + (this.geometry.contentHeight - this.valueText.layout.getHeight())/2;
                float indicatorTranslationX = valueDesiredWidth/2 - this.geometry.indicatorWidth*0.5f;

                if (this.showRangeIndicator) {
                    Drawable thumbDrawable = this.actualValue <= this.expectedValue
                            ? this.thumbUpDrawable
                            : this.thumbDownDrawable
                            ;
                    if (thumbDrawable != null) {
                        canvas.save();
                        canvas.translate(indicatorTranslationX, indicatorTranslationY);
                            thumbDrawable.setAlpha(this.alpha);
                            // Bounds are rounded to the nearest pixel; for example, 23.6 by 23.4
                            // becomes 24 by 23.
                            thumbDrawable.setBounds(
                                    0,
                                    0,
                                    (int) (this.geometry.indicatorWidth + 0.5),
                                    (int) (this.geometry.indicatorHeight + 0.5) );
                            thumbDrawable.draw(canvas);
                        canvas.restore();
                    }
                }

                // Each layout is centred vertically inside contentHeight, so a number and a unit
                // of different heights share a middle line.
                float valueTextTranslateY = (this.geometry.contentHeight - this.valueText.layout.getHeight())/2;
                canvas.save();
                    canvas.translate(0, valueTextTranslateY);
                    this.valueText.layout.draw(canvas);
                canvas.restore();

                float valueUnitTextTranslateY = (this.geometry.contentHeight - this.valueUnitText.layout.getHeight())/2;
                canvas.save();
                    // The unit starts right after the width of the number's layout.
                    canvas.translate(valueWidth, valueUnitTextTranslateY);
                    this.valueUnitText.layout.draw(canvas);
                canvas.restore();

                // The caption is centred under the number-and-unit block and placed below
                // contentHeight plus the caption padding and its own top padding.
                float captionTranslateX = valueDesiredWidth/2 - this.captionText.layout.getWidth()/2.0f;
                float captionTranslateY = this.geometry.contentHeight + geometry.captionPaddingTop + this.captionText.layout.getTopPadding();
                canvas.save();
                    canvas.translate(captionTranslateX, captionTranslateY);
                    this.captionText.layout.draw(canvas);
                canvas.restore();
        canvas.restore();


        canvas.save();

        final float barWeightHalf = geometry.barThickness * 0.5f ;

        final float cx = geometry.centerX;
        final float cy = geometry.centerY;
        final float thickness = geometry.barThickness;

        // This equals geometry.outerRadius, because onMeasure sets outerRadius to innerRadius plus
        // the bar thickness.
        final float baseDiameter = geometry.innerRadius + thickness;

        // the rounded bar end covers this angle on the ring
        final double barToSphereRatio = barWeightHalf / (baseDiameter * 2);
        final double angleShift = Math.asin(barToSphereRatio);

        // For example, innerRadius 100 and thickness 20 give 10 / 240, asin of about 0.0417 rad,
        // which doubled is about 4.78 degrees.
        final float angleShiftDegrees = (float) Math.toDegrees(2.0 * angleShift);

        // Past one full lap the angle folds back, so 540 becomes 180; the end is then pulled back
        // by the cap angle, to about 175.22 in the example above.
        float startAngle = this.getClampedAngle();
        if (startAngle > 360f)  // NOTE: the value is at the other bar
            startAngle %= 360f;

        startAngle -= angleShiftDegrees;

        // True when the value angle is smaller than the cap angle, for example 0 gives about
        // -4.78; it switches on the extra rectangle cutouts below.
        final boolean underRotatedBar = startAngle < 0;
        // NOTE: Special situation, see path based cut out below

        final float angle = startAngle;
        // Point at the middle of the bar's width on the circle at startAngle, relative to the
        // centre; the factor innerInsetDistance / 100 is 1. For example, 175.22 degrees at
        // distance 110 gives about (-109.6, 9.2).
        final float distance = geometry.innerRadius + barWeightHalf;
        final float innerInsetDistance = 100;
        float cosX = (float) (Math.cos(Math.toRadians(angle)) * distance * innerInsetDistance / 100);
        float sinY = (float) (Math.sin(Math.toRadians(angle)) * distance * innerInsetDistance / 100);
        PointF point = new PointF(cosX, sinY);

        // Rebuilt on every draw with the current centre and radii.
        this.paths.innerClipPath.reset();
        this.paths.innerClipPath.addCircle(cx, cy, geometry.innerRadius, Path.Direction.CW);
        this.paths.outerClipPath.reset();
        this.paths.outerClipPath.addCircle(cx, cy, geometry.outerRadius, Path.Direction.CW);

        // Clips to the ring between innerRadius and outerRadius, so the full pie arcs drawn below
        // only show inside the ring.
        canvas.clipRect(0, 0, this.getWidth(), this.getHeight());
        canvas.clipPath(this.paths.innerClipPath, Region.Op.DIFFERENCE);
        canvas.clipPath(this.paths.outerClipPath, Region.Op.INTERSECT);

        canvas.save();
        // NOTE: shift always from top dead center
        canvas.rotate(-90, cx, cy);

        // A square with side barThickness centred on that point; the outer rectangle reaches 1 dp
        // higher at its top.
        float innerTop = (cy + point.y - barWeightHalf);
        float outerTop = innerTop - 1*getContext().getResources().getDisplayMetrics().density;
        float innerBottom = (cy + point.y + barWeightHalf);
        float left = (cx + point.x - barWeightHalf);
        float right = (cx + point.x + barWeightHalf);

        // NOTE: the paths describe the rounded end of the value bar
        RectF outerRect = new RectF(left, outerTop, right, innerBottom),
                innerRect = new RectF(left, innerTop, right, innerBottom);

        // Grows the inner rectangle by innerRingPadding on every side, so its half-disc cut is
        // wider than the bar.
        innerRect.inset(-this.geometry.innerRingPadding, -this.geometry.innerRingPadding);

        this.paths.innerArcPath.reset();
        // addArc from 0 sweeping 180 gives the lower half of the oval in canvas coordinates, and
        // close() joins its ends.
        this.paths.innerArcPath.addArc(innerRect, 0.0f, 180f);
        this.paths.innerArcPath.close();

        this.paths.outerArcPath.reset();
        this.paths.outerArcPath.addArc(outerRect, 0.0f, 180f);
        this.paths.outerArcPath.close();

        // Path.op is skipped in layout preview, where the whole inner half-disc stays as the cut.
        if (!this.isInEditMode())
            this.paths.innerArcPath.op(this.paths.outerArcPath, Path.Op.DIFFERENCE);

        if (underRotatedBar) {
            // note: and remove the area below from the unbound parts => result is the path describing the correct area to cut
            Path unboundedBarCompensator = new Path();
            final float w = this.geometry.barThickness,
                    h = this.geometry.barThickness;
            // The rectangle is two thicknesses wide and one high, centred at radius innerRadius on
            // the unrotated side of angle 0; after the -90 rotation it lies just counter-clockwise
            // of the top of the ring.
            unboundedBarCompensator.addRect(cx - w + this.geometry.innerRadius, cy - h, cx + w + this.geometry.innerRadius, cy, Path.Direction.CCW);

            this.paths.innerArcPath.op(unboundedBarCompensator, Path.Op.DIFFERENCE);
        }

        // Turns each half-disc about its own centre by startAngle, so its orientation follows the
        // position of the bar end.
        Matrix pathMatrix = new Matrix();
        pathMatrix.postRotate(startAngle, innerRect.centerX(), innerRect.centerY());
        this.paths.innerArcPath.transform(pathMatrix);

        // The reset is needed because postRotate accumulates; without it the outer path would turn
        // by twice startAngle.
        pathMatrix.reset();
        pathMatrix.postRotate(startAngle, innerRect.centerX(), innerRect.centerY());
        this.paths.outerArcPath.transform(pathMatrix);

        canvas.save();
            // Everything drawn until the matching restore leaves out the inner cap shape.
            canvas.clipPath(this.paths.innerArcPath, Region.Op.DIFFERENCE);

            canvas.save();
                float remLeft = geometry.barThickness;
                float remTop = geometry.barThickness;
                float remRight = geometry.barThickness;
                float remBottom = 0.0f;

                // note: for readability
                float barWidth = remLeft;
                // Leaves an unpainted strip, innerRingPadding high, across the ring at angle 0,
                // which the -90 rotation turns into the top of the view.
                canvas.clipRect(cx - barWidth + this.geometry.innerRadius, cy - 0.5f*this.geometry.innerRingPadding,
                        this.geometry.innerRadius + (cx + barWidth), cy + 0.5f*this.geometry.innerRingPadding, Region.Op.DIFFERENCE);

                // useCenter together with the ring clip turns a full pie into the background ring.
                canvas.drawArc(
                        cx - this.geometry.outerRadius, cy - this.geometry.outerRadius,
                        cx + this.geometry.outerRadius, cy + this.geometry.outerRadius,
                        0.0f,
                        360.0f,
                        true,
                        this.paints.backgroundArcPaint
                        );

                if (underRotatedBar) {
                    // note: clip bounding above the rotated bar
                    canvas.clipRect(
                            cx - barWidth + this.geometry.innerRadius,
                            cy - remTop, cx + remRight + this.geometry.innerRadius,
                            cy - remBottom,
                            Region.Op.DIFFERENCE);
                }

                // Value arc from the top, clockwise over startAngle degrees, painted over the
                // background ring.
                canvas.drawArc(
                        cx - this.geometry.outerRadius, cy - this.geometry.outerRadius,
                        cx + this.geometry.outerRadius, cy + this.geometry.outerRadius,
                        0.0f,
                        startAngle,
                        true,
                        this.paints.valueArcPaint
                        );

            canvas.restore();
        canvas.restore();

        // Applies the start-area cutout again for the cap path, because the restore calls above
        // removed the earlier clip.
        if (underRotatedBar) {
            canvas.clipRect(
                    cx - remLeft + this.geometry.innerRadius,
                    cy - remTop,
                    cx + remRight + this.geometry.innerRadius,
                    cy - remBottom,
                    Region.Op.DIFFERENCE);
        }
        // Fills the rotated outer half-disc with the value colour, which forms the rounded end of
        // the bar; the ring clip still applies.
        canvas.drawPath(this.paths.outerArcPath, this.paints.valueArcPaint);

        canvas.restore();
        canvas.restore();


        // The legend is a thin circle outside the ring, with the actual value label placed at the
        // value's angle and the expected label above the top.
        if (this.showLegend) {
            canvas.save();
                float legendRadius = this.geometry.outerRadius + this.geometry.legendOffset;
                canvas.drawCircle(this.geometry.centerX, this.geometry.centerY, legendRadius, this.paints.legendPaint);

                // A tick rises from the top of the legend circle by the height of the actual
                // label, drawn only when the values differ.
                if (this.actualValue != this.expectedValue) {
                    // note: draw the line
                    canvas.drawLine(
                            this.geometry.centerX,
                            this.geometry.centerY - legendRadius,
                            this.geometry.centerX,
                            this.geometry.centerY - legendRadius - this.actualValueText.layout.getHeight(),
                            this.paints.legendPaint);
                }

                // This sweep has no upper clamp before the modulo, unlike getClampedAngle, so 1080
                // folds to 0 and 540 to 180, while exactly 360 stays 360.
                float actualValueSweep = Math.max(
                        0.0f,
                        this.expectedValue != 0.0f
                                ? ((float) this.actualValue / (float)this.expectedValue) * 360
                                : 0.0f
                );
                if (actualValueSweep > 360.0f) actualValueSweep %= 360.0f;

                final float baseline = this.actualValueText.layout.getLineBaseline(0);
                final float baselineOfUnit = this.actualUnitText.layout.getLineBaseline(0);

                final int lineBottom = this.actualValueText.layout.getLineBottom(0);
                final int descent = lineBottom - (int) baseline;

                // note: create a bounding box for the text
                int textWidth = this.actualValueText.layout.getWidth() + this.actualUnitText.layout.getWidth();
                // A box from the first line's top to its baseline that spans the number and unit
                // widths, in layout coordinates.
                Rect box = new Rect(0, actualValueText.layout.getLineTop(0), textWidth, actualValueText.layout.getLineBaseline(0));

                RectF rectActual = new RectF(box);

                float rotation = -actualValueSweep;

                Matrix matrix = new Matrix();
                // The corners are rotated by -sweep about the box's bottom-left to find the
                // axis-aligned bounds of the turned label.
                matrix.postRotate(rotation, box.left, box.bottom);

                float positive[] = {
                        rectActual.left, rectActual.top, // top left
                        rectActual.right, rectActual.top, // top right
                        rectActual.right, rectActual.bottom,
                        rectActual.left, rectActual.bottom };

                // mapPoints overwrites the array with the rotated corner coordinates, pairs at
                // even and odd indices.
                matrix.mapPoints(positive);

                float top = Math.min(
                        positive[7], Math.min(positive[5], Math.min(positive[1], positive[3])));
                float bottom = Math.max(
                        positive[7], Math.max(positive[5], Math.max(positive[1], positive[3])));
                float leftMost = Math.min(positive[0], Math.min(positive[2], Math.min(positive[4], positive[6])));
                float rightMost = Math.max(positive[0], Math.max(positive[2], Math.max(positive[4], positive[6])));

                RectF boundingBox = new RectF(leftMost, top, rightMost, bottom);

                // A fresh matrix, because the first one only served to measure the corners.
                matrix = new Matrix();

                // note: start at Y axis
                matrix.postRotate(rotation, box.left, box.bottom);

                // Centres the bounds horizontally on centerX and sets their bottom one text
                // descent above the top of the legend circle.
                float legendTranslateX = this.geometry.centerX - boundingBox.width() * 0.5f - boundingBox.left;
                float legendTranslateY = this.geometry.centerY - legendRadius - boundingBox.bottom - descent;
                matrix.postTranslate(legendTranslateX, legendTranslateY);

                // finally move to circle coordinates
                matrix.postRotate(actualValueSweep, this.geometry.centerX, this.geometry.centerY);

                canvas.save();
                    canvas.concat(matrix);

                    // A failure while drawing the label is logged and skipped, so the expected
                    // label below still draws.
                    try {
                        this.actualValueText.layout.draw(canvas);
                        // Shifts the unit so that its baseline lands on the number's baseline.
                        canvas.translate(this.actualValueText.layout.getWidth(), baseline - baselineOfUnit);
                        this.actualUnitText.layout.draw(canvas);
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                canvas.restore();

                canvas.save();
                    // note: expected value font metrics
                    final float baseline2 = this.expectedValueText.layout.getLineBaseline(0);
                    final float baseline1 = this.expectedUnitText.layout.getLineBaseline(0);
                    int unit2desiredWidth = this.expectedValueText.layout.getWidth() + this.expectedUnitText.layout.getWidth();

                    // The expected label is centred on centerX, above the top of the legend circle
                    // by the heights of both the actual and the expected labels.
                    final float translateX = this.geometry.centerX - unit2desiredWidth * 0.5f;
                    final float translateY = this.geometry.centerY - legendRadius - this.actualValueText.layout.getHeight() - this.expectedValueText.layout.getHeight();

                    canvas.translate(translateX, translateY);

                    this.expectedValueText.layout.draw(canvas);

                    // Aligns the unit's baseline with the value's. For example, a value baseline
                    // of 30 and a unit baseline of 18 give a diff of -12, which moves the unit
                    // down 12 px.
                    float diff = baseline1 - baseline2;
                    canvas.translate(this.expectedValueText.layout.getWidth(), -diff);
                    this.expectedUnitText.layout.draw(canvas);
                canvas.restore();
            canvas.restore();
        }
    }

    /**
     * The centre comes from the final view size, which onDraw uses for every layer.
     */
    @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.geometry.centerX = (float) this.getWidth() / 2;
        this.geometry.centerY = (float) this.getHeight() / 2;
    }

    /**
     * Derives the text content size and ring radii from the current layouts, then requests a
     * square size; updateValueLayout runs first so the value layout matches its current text.
     */
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.updateValueLayout();

        // contentHeight is the taller of the number and unit layouts, plus that layout's top
        // padding.
        if (this.valueText.layout.getHeight() > this.valueUnitText.layout.getHeight()) {
            this.geometry.contentHeight = this.valueText.layout.getTopPadding() + this.valueText.layout.getHeight();
        } else {
            this.geometry.contentHeight = this.valueUnitText.layout.getTopPadding() + this.valueUnitText.layout.getHeight();
        }

        int lineDescent = this.valueText.layout.getLineDescent(0);
        // Text height minus the value descent, plus room above and below for the thumb and its
        // margins. For example, content 60, descent 10, bottom margin 4, top margin 6 and
        // indicator 24 give 50 + 8 + 12 + 48 = 118.
        this.geometry.ringDiameter = this.geometry.contentHeight - lineDescent
                + 2*this.geometry.indicatorMarginBottom
                + 2*this.geometry.indicatorMarginTop
                + 2*this.geometry.indicatorHeight;
        this.geometry.contentWidth = Math.max(this.valueUnitText.layout.getWidth() + this.valueText.layout.getWidth(), this.captionText.layout.getWidth());

        // Half of the larger of the height need and the width need, plus the padding; outerRadius
        // then adds the bar thickness.
        this.geometry.innerRadius = Math.max(this.geometry.ringDiameter, this.geometry.contentWidth)/2
                + this.geometry.innerRingPadding
                ;
        this.geometry.outerRadius = Math.max(this.geometry.ringDiameter, this.geometry.contentWidth)/2
                + this.geometry.innerRingPadding
                + this.geometry.barThickness;

        // NOTE: the view is a square, the same size is used for both dimensions
        int size = (int) (this.geometry.outerRadius + 0.5f) * 2;

        if (this.showLegend) {
            // For example, legendOffset 8 adds 17, giving 259, before twice the heights of both
            // legend labels are added.
            size = (int) ((this.geometry.legendOffset + 0.5f) * 2.0f + size);
            size += this.expectedValueText.layout.getHeight() * 2;
            size += this.actualValueText.layout.getHeight() * 2;
        }

        this.setMeasuredDimension(
                this.resolveMeasureSize(widthMeasureSpec, size),
                this.resolveMeasureSize(heightMeasureSpec, size));
    }

    /**
     * Also called by ObjectAnimator on every frame; it refreshes the centre and actual legend
     * texts and their layouts, and leaves any clamping of the value to drawing.
     */
    public void setActualValue(int value) {
        this.actualValue = value;
        this.updateValueTexts();
        this.updateValueLayout();
        this.buildLayout(this.actualValueText);
    }

    public void setAnimationFinishedListener(AnimationFinishedListener animationFinishedListener) {
        this.animationFinishedListener = animationFinishedListener;
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * Updates the expected buffer, then the centre number, whose difference depends on the
     * expected value, and rebuilds both legend value layouts.
     */
    public void setExpectedValue(int value) {
        this.expectedValue = value;
        this.setBufferText(this.expectedValueText.text, String.valueOf(value));
        this.updateValueTexts();
        this.updateValueLayout();

        this.buildLayout(this.expectedValueText);
        this.buildLayout(this.actualValueText);
    }

    /**
     * Takes effect at the next updateValueTexts call, made from setActualValue or
     * setExpectedValue.
     */
    public void setShowDiffValue(boolean showDiffValue) {
        this.showDiffValue = showDiffValue;
    }

    /**
     * Read in both onMeasure and onDraw.
     */
    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    /**
     * Fades only when the flag actually changes: the start alpha is set at once, and an animator
     * runs 0 to 255 or 255 to 0 over 200 ms with a listener that receives this view and the
     * animator.
     */
    public void setShowRangeIndicator(boolean showRangeIndicator) {
        boolean changed = showRangeIndicator != this.showRangeIndicator;
        this.showRangeIndicator = showRangeIndicator;

        if (changed) {
            // fade the range indicator in or out
            ValueAnimator valueAnimator;
            if (showRangeIndicator) {
                this.alpha = 0;
                valueAnimator = new ValueAnimator();
                valueAnimator.setIntValues(0, 255);
            } else {
                this.alpha = 255;
                valueAnimator = new ValueAnimator();
                valueAnimator.setIntValues(255, 0);
            }

            valueAnimator.setDuration(TimeUnit.MILLISECONDS.toMillis(200));
            valueAnimator.setInterpolator(new CommonHelper(2));
            valueAnimator.addUpdateListener(new CircularChartAnimationListener(this, valueAnimator));
            valueAnimator.start();
        }
    }

    /**
     * Defaults are plain green and red; legendColor has no default and the constructor always
     * assigns it.
     */
    public static class ColorSet {
        public ColorStateList positiveValueColor = ColorStateList.valueOf(Color.GREEN);
        public ColorStateList negativeValueColor = ColorStateList.valueOf(Color.RED);
        public ColorStateList positiveBackgroundColor = ColorStateList.valueOf(Color.GREEN);
        public ColorStateList negativeBackgroundColor = ColorStateList.valueOf(Color.RED);

        public ColorStateList positiveValueTextColor = ColorStateList.valueOf(Color.GREEN);
        public ColorStateList negativeValueTextColor = ColorStateList.valueOf(Color.RED);

        public ColorStateList legendColor;
    }

    /**
     * All values are in pixels. updateValueLayout writes baseline, onMeasure writes contentHeight,
     * ringDiameter, contentWidth and both radii, onLayout writes the centre, and the constructor
     * writes the rest.
     */
    public static class ChartGeometry {
        /** Horizontal center. */
        public float centerX;

        /** Vertical center. */
        public float centerY;

        public float captionPaddingTop;

        public float indicatorWidth;

        public float indicatorHeight;

        public float indicatorMarginTop;

        public float indicatorMarginBottom;

        public float contentHeight;

        public float innerRingPadding;

        public float barThickness;

        /**
         * Baseline of the value layout's first line, measured from the layout's top.
         */
        public int baseline;

        public float ringDiameter;

        public float contentWidth;

        public float innerRadius;

        public float outerRadius;

        public float legendOffset;
    }

    /**
     * Reused across frames; onDraw resets each path before rebuilding it.
     */
    public static class PathSet {
        public Path innerClipPath = new Path();

        public Path outerClipPath = new Path();

        public Path innerArcPath = new Path();

        public Path outerArcPath = new Path();
    }

    /**
     * An inner class because the legend stroke width reads the outer view's display density, which
     * gives 1 dp; onDraw sets the arc and legend colours.
     */
    public class PaintSet {
        public Paint centerFillPaint;

        public Paint backgroundArcPaint;

        public Paint valueArcPaint;

        public Paint legendPaint;

        public PaintSet() {
            this.centerFillPaint = new Paint();
            this.centerFillPaint.setColor(Color.WHITE);
            this.centerFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.centerFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

            this.backgroundArcPaint = new Paint();
            this.backgroundArcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            this.backgroundArcPaint.setTextAlign(Paint.Align.LEFT);

            this.valueArcPaint = new Paint();
            this.valueArcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            this.valueArcPaint.setTextAlign(Paint.Align.LEFT);

            this.legendPaint = new TextPaint();
            this.legendPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            this.legendPaint.setTextAlign(Paint.Align.LEFT);
            this.legendPaint.setStyle(Paint.Style.STROKE);
            this.legendPaint.setStrokeWidth(CircularBarChart.this.getContext().getResources().getDisplayMetrics().density * 1.0f);
        }
    }

    /**
     * Holds a text buffer, the paint that measures and draws it, and the DynamicLayout that
     * buildLayout creates over both; layout stays null until then.
     */
    public class TextBlock {
        public DynamicLayout layout;

        public float textSize = 0.0f;

        public Typeface typeface;

        public final TextPaint paint;

        public StringBuffer text;

        public TextBlock() {
            Context context = CircularBarChart.this.getContext();
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null");
            }
            // Normal default typeface until applyTextAppearance replaces it.
            this.typeface = Typeface.create((Typeface) null, Typeface.NORMAL);
            this.paint = new TextPaint();
            this.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            this.paint.setTextAlign(Paint.Align.LEFT);
            this.text = new StringBuffer();
        }
    }
}
