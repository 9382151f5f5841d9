package de.zalnolor.incontrol.application.basicemptyscreens.tile;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.AddMeterReadingSecondStepTileBinding;

import de.zalnolor.incontrol.R;

public class AddMeterReadingSecondStepTile extends LinearLayout {

    public final AddMeterReadingSecondStepTileBinding binding;

    public AddMeterReadingSecondStepTile(Context context) {
        super(context, null, 0);
        // Attaches the inflated layout to this tile. If the layout's binding is not
        // AddMeterReadingSecondStepTileBinding, construction throws ClassCastException.
        binding = (AddMeterReadingSecondStepTileBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.add_meter_reading_second_step_tile, this, true, null);
    }
}
