/*
 * Wraps a fillable circle and a center label inflated from a data-binding layout, and drives the
 * circle's progress animation. setProgress turns a 0–1 fraction into a whole percentage. When that
 * percentage changes, any running animator on the circle is replaced by a new one that starts from
 * the circle's current progress.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import animation.ProgressUpdateListener;

import app.databinding.FillableCircleBinding;

import de.zalnolor.incontrol.R;

/**
 * A loading circle with progress indicator.
 */
public class LoadingCircleView extends RelativeLayout
{
	public FillableCircleView circleView;
	public TextView centerText;

	/**
	 * Constructor for xml.
	 */
	public LoadingCircleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// The binding fields are only assigned outside the layout editor preview, so in the
		// preview they stay null.
		if (!isInEditMode())
		{
			FillableCircleBinding binding = DataBindingUtil
					.inflate(LayoutInflater.from(getContext()),
							R.layout.loading_circle_view, this, true);
			circleView = binding.fillableCircle;
			centerText = binding.valueText;
		}
	}

	public void setProgress(double progress, boolean currentlyMeasuring)
	{
		final FillableCircleView circle = circleView;
		// Truncates to a whole percent, so 0.428 becomes 42. The circle's progress is kept on this
		// 0–100 scale.
		final int percent = (int) (progress * 100.0);
		if (currentlyMeasuring)
		{
			// While measuring, the animation restarts from zero instead of from the last shown
			// value.
			circle.progress = 0.0;
		}
		final double target = percent;
		// Only animate towards a new, positive value
		if (target > 0.0 && target != circle.progress)
		{
			if (circle.progressAnimator != null)
			{
				circle.progressAnimator.cancel();
				circle.progressAnimator = null;
			}
			circle.accumulatedShift = 0.0f;
			circle.progressAnimator = ValueAnimator.ofFloat((float) circle.progress, percent);
			circle.progressAnimator.setDuration(circle.animateTime);
			circle.progressAnimator.addUpdateListener(new ProgressUpdateListener(circle));
			circle.progressAnimator.addListener(new CircleAnimationListener(circle));
			circle.progressAnimator.start();
			// Stored right after start, so a repeated call with the same percent is ignored while
			// the animation runs.
			circle.progress = target;
		}
	}

	@Override
	public void onFinishInflate()
	{
		super.onFinishInflate();

	}

	public void setCenterText(String centerContent)
	{
		centerText.setText(centerContent);
	}
}
