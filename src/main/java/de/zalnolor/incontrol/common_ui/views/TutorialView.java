/*
 * A full-screen tutorial overlay that darkens everything except a circular hole over a target
 * view, and draws an info drawable beside it. onDraw renders the overlay into an offscreen bitmap,
 * so the CLEAR paint erases only the overlay and not what lies beneath. onLayout positions the
 * info drawable. The first intercepted touch dismisses the overlay: it notifies the activity,
 * removes the view and frees the bitmap. The target must be a TaggedWrapper wherever it is set.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base.ResultCallback;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.helpers.Util;

import java.lang.ref.WeakReference;

import app.storage.TaggedWrapper;

import app.meterreading2.TutorialTarget;

public class TutorialView extends FrameLayout
{
	public TutorialTarget target;
	public Drawable infoDrawable;
	public int overlayColor;
	public Bitmap overlayBitmap;
	public Paint clearPaint;
	public Canvas overlayCanvas;

	public TutorialDismissListener listener;

	public int padding = 0;
	public int touchSlop;


	public TutorialView(Context context)
	{
		super(context);

		touchSlop = (int) Math.ceil(Util.dpToPx(context, 16.0f));


		// Needed because a FrameLayout skips onDraw by default.
		setWillNotDraw(false);
		overlayColor = Color.parseColor("#dd335075");
		target = null;
		infoDrawable = null;

		clearPaint = new Paint();
		clearPaint.setColor(0xFFFFFFFF);
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}


	public int getPadding()
	{
		return this.padding;
	}


	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		if (overlayBitmap != null)
		{
			overlayBitmap.recycle();
			overlayBitmap = null;
		}
	}


	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		final int h = getMeasuredHeight();
		final int w = getMeasuredWidth();

		// Skips drawing before the view has been measured, because a bitmap cannot have a zero
		// side.
		if (h == 0 || w == 0)
		{
			return;
		}

		// Init overlay bitmap
		if (overlayBitmap == null || overlayBitmap.getWidth() != w || overlayBitmap.getHeight() != h)
		{
			// When the view's size changes, the old bitmap is recycled before it is replaced.
			if (overlayBitmap != null)
			{
				overlayBitmap.recycle();
			}

			overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			overlayCanvas = new Canvas(overlayBitmap);
		}

		// Init transparent canvas
		overlayCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

		// Draw overlay
		overlayCanvas.drawColor(overlayColor);

		// Draw clear circle
		if (target != null)
		{
			final TaggedWrapper tutorialTarget = (TaggedWrapper) target;
			// The hole is drawn only while the wrapper's weakly held delegate still exists. Its
			// radius is half the target's screen width.
			if (((WeakReference<?>) tutorialTarget.delegate).get() != null)
			{
				final Rect targetBounds = tutorialTarget.getScreenBounds();

				overlayCanvas.drawCircle(targetBounds.centerX(), targetBounds.centerY(),
						0.5f * tutorialTarget.getScreenBounds().width(), clearPaint);
			}
		}

		// Draw info
		if (null != infoDrawable)
		{
			infoDrawable.draw(overlayCanvas);
		}

		// Render overlay onto screen
		canvas.drawBitmap(overlayBitmap, 0, 0, null);
	}


	@Override
	public boolean onInterceptTouchEvent(final MotionEvent event)
	{
		if (listener != null)
		{
			credentials:
			{
				if (target != null && event.getPointerCount() == 1)
				{
					final Rect targetBounds = ((TaggedWrapper) target).getScreenBounds();

					int x = (int) event.getX(event.getActionIndex());
					int y = (int) event.getY();

					// Touched inside screen bounds
					if (targetBounds.contains(x, y))
					{
						break credentials;
					}

					// Touched close to screen bounds
					int slop = touchSlop;
					if (targetBounds.contains(x - slop, y - slop, x + slop, y + slop))
					{
						break credentials;
					}

					// Touched outside of screen bounds, but draw area is in reach
					if (targetBounds.intersects(x - slop, y - slop, x + slop, y + slop))
					{
						break credentials;
					}
				}
			}

			((MainActivity) ((ResultCallback) listener).target)
					.onNavigationToggled(false);
		}

		// The view is removed on this touch whether or not a listener is set.
		if (getParent() != null && getParent() instanceof ViewGroup)
		{
			((ViewGroup) getParent()).removeView(this);
		}

		// The bitmap is freed here too, as the view is leaving the screen. onDraw would create a
		// new one if the view were drawn again.
		if (overlayBitmap != null)
		{
			overlayBitmap.recycle();
			overlayBitmap = null;
		}

		return super.onInterceptTouchEvent(event);
	}


	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);

		if (changed && infoDrawable != null && target != null)
		{
			final Rect infoDrawableBounds = infoDrawable.getBounds();

			final Rect targetBounds = ((TaggedWrapper) target).getScreenBounds();
			final int x = targetBounds.centerX();
			final int y = targetBounds.centerY();

			// The width includes padding on both sides, and the drawable's top-left corner sits on
			// the target's center.
			int iconWidth = infoDrawable.getIntrinsicWidth() + padding + padding;
			int iconHeight = infoDrawable.getIntrinsicHeight();


			final int maxIconWidth = getMeasuredWidth() - x - padding - padding;

			// Shrink the info drawable proportionally when it does not fit to the right of the target
			if (iconWidth > maxIconWidth)
			{
				// Example: intrinsic width 200 and padding 10 give 220. On a 1080 px view with
				// center x 900 the limit is 160, so the ratio is about 0.73 and a height of 100
				// becomes 72.
				final float iconRatio = (float) maxIconWidth / (float) iconWidth;
				iconHeight = (int) (iconRatio * (float) iconHeight);
				iconWidth = maxIconWidth;
			}

			infoDrawableBounds.set(x, y, x + iconWidth, y + iconHeight);
		}
	}


	public void setInfoDrawable(final Drawable drawable)
	{
		this.infoDrawable = drawable;
	}


	/**
	 * Stores a plain field that onLayout reads. This one-argument form is separate from the
	 * framework's four-sided view padding.
	 */
	public void setPadding(int padding)
	{
		this.padding = padding;
	}


	public void setTarget(final TutorialTarget target)
	{
		this.target = target;
	}


	public interface TutorialDismissListener
	{
	}
}
