/*
 * An integer stepper with decrement and increment icons on either side of a formatted value. setup
 * must be called before use. It stores the value, shows it, and wires both icons to
 * StepperCountConsumer with the bounds.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import click.ClickUtils;

import app.databinding.IconTextBinding3;

import app.meterreading.ReadingUtils;

import app.meterreading2.StepperCountConsumer;

public class Stepper extends ConstraintLayout
{

    public final IconTextBinding3 binding;
    public int value;


    public Stepper(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        binding = IconTextBinding3.inflate(LayoutInflater.from(context), this, true);
    }


    public void setup(StepperListener stepperListener, int min, int max, int value)
    {
        this.value = value;
        binding.titleText.setText(ReadingUtils.formatInteger(value));

        updateButtons(min, max);

        ClickUtils.setOnClick(binding.leadingIcon, new StepperCountConsumer(this, min, stepperListener, max, 0));

        ClickUtils.setOnClick(binding.trailingIcon, new StepperCountConsumer(this, max, stepperListener, min, 1));
    }


    /**
     * Reads the value field, so call it after value changes. With min 0, max 5 and value 5, only
     * the leading icon stays enabled.
     */
    public final void updateButtons(int min, int max)
    {
        binding.trailingIcon.setEnabled(value < max);
        binding.leadingIcon.setEnabled(min < value);
    }


    public interface StepperListener
    {
    }
}
