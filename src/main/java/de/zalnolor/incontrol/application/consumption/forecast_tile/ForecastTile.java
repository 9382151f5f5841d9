/*
 * A forecast tile view that inflates the forecast_tile layout into itself and keeps the resulting
 * binding for callers to fill. It implements ForecastTileView by resolving color and string
 * resource ids through the view's resources. installmentPresenter is a public field that nothing
 * in this class assigns or reads.
 */
package de.zalnolor.incontrol.application.consumption.forecast_tile;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.databinding.EnergyOverviewBase;

import de.zalnolor.incontrol.R;

import app.network3.InstallmentPresenter;

public class ForecastTile extends ConstraintLayout implements tiles.ForecastTileView {

    public InstallmentPresenter installmentPresenter;

    @NonNull public final EnergyOverviewBase binding;

    public ForecastTile(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.forecast_tile, this, true, null);
    }

    @Override
    public final int getColorValue(@ColorRes int id) {
        return getResources().getColor(id);
    }

    @Override
    public final String getStringValue(@StringRes int id) {
        return getResources().getString(id);
    }
}
