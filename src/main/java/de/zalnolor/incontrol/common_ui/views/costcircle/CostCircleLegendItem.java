/*
 * Builds one legend row for a cost circle from a data-bound layout inflated into itself. It takes
 * the icon drawable from its XML attributes. Setters fill the title, subtitle and value texts and
 * tint the icon.
 */
package de.zalnolor.incontrol.common_ui.views.costcircle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.attrs.Attributes;
import app.databinding.CurrencyRowBinding;

import de.zalnolor.incontrol.R;

public class CostCircleLegendItem extends RelativeLayout {
	public CurrencyRowBinding binding;

	public CostCircleLegendItem(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cost_circle_legend_item, this, true);

		TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.CostCircleLegendItem, 0, 0);
		// Index 0 is the first attribute of the CostCircleLegendItem styleable; if it is unset,
		// getDrawable returns null and the icon gets no background.
		Drawable icon = styledAttributes.getDrawable(0);

		binding.icon.setBackground(icon);
		// The TypedArray may not be read after recycle, so every read happens above.
		styledAttributes.recycle();
	}

	public void setExplanation(@Nullable String explanation) {
		// Null hides the title. A later non-null value sets the text and shows the title again.
		if (explanation == null) {
			binding.titleText.setVisibility(View.GONE);
		} else {
			binding.titleText.setText(explanation);
			binding.titleText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The header goes into subtitleText, not titleText.
	 */
	public void setHeader(String header) {
		binding.subtitleText.setText(header);
	}

	public void setSymbolColor(@ColorRes int color) {
		// The color resource is resolved once, without a theme, into a single-state tint, so the
		// tint does not react to view state.
		binding.icon.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(color)));
	}

	public void setValue(String value) {
		binding.valueText.setText(value);
	}
}
