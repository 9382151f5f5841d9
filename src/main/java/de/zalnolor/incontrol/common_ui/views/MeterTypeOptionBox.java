/*
 * A selectable tile for one meter type, built in code with its type id fixed at construction.
 * Callers set its icon and title, toggle its radio button and attach a click handler to the whole
 * tile container.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import click.ClickUtils;

import app.databinding.RadioTileBinding;

import app.emptyscreen.ActionConsumer;

public class MeterTypeOptionBox extends ConstraintLayout
{
	public final RadioTileBinding binding;
	public final int type;


	public MeterTypeOptionBox(Context context, int type)
	{
		super(context);
		this.type = type;
		binding = RadioTileBinding.inflate(LayoutInflater.from(context), this, true);
	}


	public void setMeterTypeIcon(int drawableId)
	{
		binding.icon.setImageResource(drawableId);
	}


	public void setDescription(String text)
	{
		binding.boldTitle.setText(text);
	}


	public void setChecked(boolean checked)
	{
		binding.radioButton.setChecked(checked);
		invalidate();
	}


	public void setClickListener(final ClickListener clickListener)
	{
		// The handler is wrapped together with this box, so each click is tied to this tile
		// instance and its type.
		ClickUtils.setOnClick(binding.tileContainer, new ActionConsumer(this, clickListener));
	}


	public interface ClickListener
	{
	}
}
