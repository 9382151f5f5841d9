/*
 * Draws a two-segment stroked chevron whose tip points up when checked and down when unchecked.
 * setupGoals derives the target heights of the tip and the two ends from the measured height and
 * the stroke inset. draw paints whatever currentSideY and currentTipY hold. onMeasure stores the
 * size and snaps to the targets whenever the size changes. Before the first measure pass the
 * current values are -1 and the bounds are empty.
 */
package de.zalnolor.incontrol.application.menu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.helpers.Util;

import animation.ProgressUpdateListener;

public class AnimatedChevron extends View implements Checkable {

	public static final int DEFAULT_INDEX = 0;

	public boolean checked = false;
	public Path path = new Path();
	public Paint paint = new Paint();
	public RectF bounds = new RectF();

	public int color = Color.rgb(135, 135, 135);
	public float targetSideY = 0.f;
	public float targetTipY = 0.f;
	public float currentSideY = -1;
	public float currentTipY = -1;
	public float viewWidth = -1;
	public float viewHeight = -1;
	public float inset = 0.f;

	public int strokeWidthDp = 3;
	public ValueAnimator animator;
	public int animationDuration = 1000;

	public AnimatedChevron(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		// The stroke width in pixels doubles as the inset, so the whole stroke stays inside the
		// view instead of being clipped at the edges.
		inset = Util.dpToPx(context, strokeWidthDp);
		paint.setStrokeWidth(inset);
		paint.setColor(color);
		animationDuration = getResources().getInteger(
				R.integer.animation_header_rollout);
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		setupGoals(true);
	}

	public void setCheckedWithOutAnimation(boolean checked) {
		this.checked = checked;
		setupGoals(false);
	}

	public void setupGoals(boolean animated) {
		// Checked points the tip up, unchecked points it down.
		if (checked) {
			// Example: with a height of 60px and an inset of 9px, checked gives ends at 51 and tip
			// at 9, so the tip points up. Unchecked gives ends at 9 and tip at 51.
			targetSideY = bounds.height() - inset;
			targetTipY = inset;
		} else {
			targetSideY = inset;
			targetTipY = bounds.height() - inset;
		}
		if (animated) {
			// Nothing happens when both values already match their targets.
			if (targetSideY != currentSideY || targetTipY != currentTipY) {
				// A running animation is cancelled so that two animators never drive the view at
				// once.
				if (animator != null) {
					animator.cancel();
					animator = null;
				}
				// Only the tip height is animated, from its current value to its target. If the
				// tip is already in place but the ends differ, the ends jump straight to their
				// target.
				if (currentTipY != targetTipY) {
					animator = ValueAnimator.ofFloat(currentTipY, targetTipY);
					animator.setDuration(animationDuration);
					animator.addUpdateListener(new ProgressUpdateListener(this));
					animator.start();
				} else {
					currentSideY = targetSideY;
					invalidate();
				}
			}
		} else {
			currentTipY = targetTipY;
			currentSideY = targetSideY;
			invalidate();
		}
	}

	@Override public boolean isChecked() {
		return checked;
	}

	@Override public void toggle() {
		setChecked(!checked);
	}

	@Override public void draw(Canvas canvas) {
		super.draw(canvas);
		float centerX = bounds.width() / 2;

		path.reset();
		// The path runs from the left inset to the horizontal centre and on to the right inset.
		// With a width of 100 and an inset of 9 the points are x 9, 50 and 91.
		path.moveTo(inset, currentSideY);
		path.lineTo(centerX, currentTipY);
		path.lineTo(viewWidth - inset, currentSideY);
		canvas.drawPath(path, paint);
	}

	@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		bounds.set(0, 0, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		// Passes that keep the same size leave the current positions untouched. A real size change
		// re-snaps them to the new targets without animating.
		if (viewWidth != bounds.width() || viewHeight != bounds.height()) {
			viewWidth = bounds.width();
			viewHeight = bounds.height();
			setupGoals(false);
		}
	}
}
