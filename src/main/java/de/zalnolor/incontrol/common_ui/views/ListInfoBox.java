/*
 * Shows one value row whose text comes from the layout XML. The row is inflated into this
 * LinearLayout, and its text is taken from the first entry of the styled attribute array.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.attrs.Attributes;
import app.databinding.ValueRowBinding;

public class ListInfoBox extends LinearLayout
{
	public ValueRowBinding binding;

	public ListInfoBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		binding = ValueRowBinding.inflate(LayoutInflater.from(context), this, true);

		final TypedArray a = getContext().obtainStyledAttributes(attrs, Attributes.attrIdsP, 0, 0);
		final String value = a.getString(0);
		binding.valueText.setText(value);
		a.recycle();
	}
}
