/*
 * Restyles every attached child after each horizontal scroll, in two passes. The first pass
 * computes an ItemState per child: a scale and alpha from its distance to the centre, and whether
 * it counts as centred. The second pass applies margins, selection and text style. When an item
 * newly becomes selected, it notifies the slider that is the target of the listener.
 */
package de.zalnolor.incontrol.common_ui.widget.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ResultCallback;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.List;

public class ScaleLayoutManager extends LinearLayoutManager {

	/**
	 * Empty marker; scrollHorizontallyBy casts the listener to ResultCallback and its target to
	 * HorizontalNumberSlider, so any other listener fails that cast.
	 */
	public interface ItemSelectionListener {
	}

	public ItemSelectionListener selectionListener;

	public float halfMargin;

	//region Inits
	public ScaleLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);

		halfMargin = context.getResources().getDimension(R.dimen.half_margin);
	}

	public ScaleLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		halfMargin = context.getResources().getDimension(R.dimen.half_margin);
	}
	//endregion

	@Override
	public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
		if (getOrientation() == HORIZONTAL) {
			// Scrolling first means the measurements below use the new child positions; the
			// consumed distance is returned unchanged.
			int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

			float mid = getWidth() / 2f;
			float d1 = 1.25f * mid;

			int childCount = getChildCount();

			List<ItemState> statesToBroadcast = new ArrayList<>(childCount);

			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);

				ItemState itemState = new ItemState();
				itemState.view = child;

				if (null == child) {
					itemState.position = -1;
					continue;
				}
				float childHalfWidth = (getDecoratedRight(child) - getDecoratedLeft(child)) * 0.5f;
				float childPositionX = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f;
				float d2 = Math.abs(mid - childPositionX);

				// Scale it between 0.4f and 1f
				float scale = 1f + (-0.6f * (Math.min(d1, d2) - 0.0f) / (d1 - 0.0f));
				itemState.scale = scale;

				// Works out to child width over twice the distance, capped at 1: 100 px wide and
				// 100 px off centre gives 0.5; at distance 0 the division gives infinity and the
				// cap yields 1.
				float alpha = Math.min(1f, 1f / (((d2 / (2 * childHalfWidth)) * 2)));
				itemState.alpha = alpha;
				itemState.position = getPosition(child);

				int widthDifferenceToShift = child.getMeasuredWidth();
				int positionToCompare = findFirstVisibleItemPosition();
				int childWidth = child.getMeasuredWidth();

				// Only the child whose adapter position equals findFirstVisibleItemPosition() is marked centred.
				if (getPosition(child) < positionToCompare) {
					itemState.centered = false;
				} else if (getPosition(child) > positionToCompare) {
					itemState.centered = false;
				} else {
					itemState.centered = true;
				}
				statesToBroadcast.add(itemState);
			}

			for (ItemState itemState : statesToBroadcast) {
				View view = itemState.view;

				if (view == null || itemState.position == -1) {
					continue;
				}

				view.setScaleX(itemState.scale);
				view.setScaleY(itemState.scale);

				view.setAlpha(itemState.alpha);

				boolean notify = false;
				ViewGroup.LayoutParams params = view.getLayoutParams();

				View text = view.findViewById(R.id.itemText);
				// Off-centre items get margins shrunk along with their scale
				if (params instanceof ViewGroup.MarginLayoutParams) {
					if (itemState.centered) {
						((ViewGroup.MarginLayoutParams) params).leftMargin = (int) halfMargin;
						((ViewGroup.MarginLayoutParams) params).rightMargin = (int) halfMargin;
					} else {
						// Example: halfMargin 8 and scale 0.7 give 8 - 5.6 = 2.4, cast to a margin
						// of 2; at scale 1 the margin is 0.
						float scaleOffset = halfMargin * itemState.scale;
						int value = (int) ((int) halfMargin - scaleOffset);
						((ViewGroup.MarginLayoutParams) params).leftMargin = (value);
						((ViewGroup.MarginLayoutParams) params).rightMargin = (value);
					}
				}
				view.setLayoutParams(params);

				// The previous selection is compared so the text style switches, and the slider is
				// notified, only on a transition.
				boolean selectedBefore = view.isSelected();
				if (itemState.centered) {
					view.setSelected(true);
					view.setPadding((int) halfMargin, 0, (int) halfMargin, 0);

					if (text instanceof TextView && !selectedBefore) {
						((TextView) text).setTextAppearance(view.getContext(),
								R.style.InstallmentCheckSliderSelectedElement);
						text.requestLayout();
					}

					notify = !selectedBefore;
				} else {
					view.setSelected(false);
					if (text instanceof TextView && selectedBefore) {
						((TextView) text).setTextAppearance(view.getContext(), R.style.InstallmentCheckSliderElement);
						text.requestLayout();
					}
				}
				if (notify && selectionListener != null) {
					HorizontalNumberSlider.notifySelectionChanged((HorizontalNumberSlider) ((ResultCallback) selectionListener).target);
				}
			}
			return scrolled;
		} else {
			return 0;
		}
	}

	/**
	 * Holds one child's results from the first pass; position -1 marks a missing child, which the
	 * second pass skips.
	 */
	public static class ItemState {
		public int position;
		public float scale;
		public float alpha;
		public boolean centered;
		public View view;
	}
}
