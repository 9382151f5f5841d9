package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class PercentageTextView extends QuantityTextView
{
	@Override
	public String getUnitSymbol()
	{
		return "%";
	}


	public PercentageTextView(Context context, AttributeSet attributeSet)
	{
		this(context, attributeSet, 0);
	}


	public PercentageTextView(Context context, AttributeSet attributeSet, int defStyle)
	{
		// attributeSet is passed on, so initial text is read from XML attributes.
		super(context, attributeSet, defStyle);
	}
}
