/*
 * Builds a tile that inflates its step layout into itself and keeps the generated binding public,
 * so callers fill the layout through it wherever a MeterReadingTile is expected.
 */
package de.zalnolor.incontrol.application.basicemptyscreens.tile;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.AnimatedInfoBase;

import meterreading.MeterReadingTile;

import de.zalnolor.incontrol.R;

public class AddMeterReadingFirstStepTile extends LinearLayout implements MeterReadingTile {

    public final AnimatedInfoBase binding;

    public AddMeterReadingFirstStepTile(Context context) {
        super(context, null, 0);
        // Attaches the layout to this tile; a layout whose binding is not AnimatedInfoBase makes
        // construction throw ClassCastException.
        binding = (AnimatedInfoBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.add_meter_reading_first_step_tile, this, true, null);
    }
}
