/*
 * Builds a horizontal, snapping number picker from a RecyclerView with one item per value between
 * the XML bounds. ScaleLayoutManager scales and fades items by their distance from the centre and
 * marks one of them selected. When a new item becomes selected, it calls back through
 * notifySelectionChanged, and the slider passes the selected adapter position to its listener.
 */
package de.zalnolor.incontrol.common_ui.widget.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.Attributes;
import app.base.ResultCallback;
import app.databinding.RecyclerListBinding;
import app.slider.LayoutChangeListener;
import app.slider.SliderAdapter;

import de.zalnolor.incontrol.R;

public class HorizontalNumberSlider extends RelativeLayout implements NumberSlider {
	public RecyclerListBinding binding;
	public int minValue;
	public int maxValue;

	public SliderAdapter adapter;
	public SelectionChangeListener selectionListener;
	public Integer pendingPosition;

	public HorizontalNumberSlider(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.horizontal_number_slider, this, true);

		TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalNumberSlider, 0, 0);
		// Index 1 is read as the minimum and 0 as the maximum; both fields are still 0 here, so a
		// missing attribute yields 0.
		this.minValue = styledAttributes.getInteger(1, minValue);
		this.maxValue = styledAttributes.getInteger(0, maxValue);
		styledAttributes.recycle();

		RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setClipToPadding(false);
		// The adapter gets the bounds as plain ints, so later writes to minValue or maxValue do
		// not reach it.
		recyclerView.setAdapter(adapter = new SliderAdapter(minValue, maxValue));
		ScaleLayoutManager scaleLayoutManager = new ScaleLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
		// The layout manager reaches this slider through the callback's target to report selection
		// changes.
		scaleLayoutManager.selectionListener = new ResultCallback(this);
		recyclerView.setLayoutManager(scaleLayoutManager);
		new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(recyclerView);
		recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(this, recyclerView));
	}

	public static void notifySelectionChanged(HorizontalNumberSlider slider) {
		if (slider.selectionListener != null) {
			// The listener receives an adapter position, not a value; positionToValue converts it.
			slider.selectionListener.onSelectionChanged(slider.getSelectedPosition());
		}
	}

	public static int selectedPositionOf(HorizontalNumberSlider slider) {
		return slider.getSelectedPosition();
	}

	/**
	 * Prefers a child the layout manager marked selected, then the value requested through
	 * selectValue, then the item just left of the middle: 10 items give position 4, and an empty
	 * adapter gives -1.
	 */
	private int getSelectedPosition() {
		for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
			View childAt = binding.recyclerView.getChildAt(i);
			if (childAt.isSelected()) {
				return binding.recyclerView.getChildAdapterPosition(childAt);
			}
		}

		if (pendingPosition != null) {
			return valueToPosition(pendingPosition);
		}

		return (adapter.getItemCount() / 2) - 1;
	}

	//region Slider Public Methods
	@Override
	public int positionToValue(int position) {
		return adapter.firstValue + position;
	}

	@Override
	public void selectValue(int value) {
		// pendingPosition stores a value, not a position, and is not cleared here, so it stays the
		// fallback until the next call.
		this.pendingPosition = value;
		// Example: firstValue 5 and value 12 scroll to position 7.
		binding.recyclerView.scrollToPosition(value - adapter.firstValue);
	}

	@Override
	public int valueToPosition(int value) {
		return value - adapter.firstValue;
	}


	//endregion

	//region Overrides
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed) {
			// Side padding of half the width minus half_margin, with clipToPadding off, lets the
			// first and last items reach the centre: width 1000 px and half_margin 8 px give
			// padding 492.
			int viewStart = (r - l) / 2;
			int padding = (int) (viewStart - getResources().getDimension(R.dimen.half_margin));

			binding.recyclerView.setPadding(padding, 0, padding, 0);
		}
		super.onLayout(changed, l, t, r, b);
	}
	//endregion

	public void setOnSelectionChangedListener(SelectionChangeListener listener) {
		// Only one listener is kept; a new one replaces the old, and null stops notifications.
		this.selectionListener = listener;
	}
}
