/*
 * A ConstraintLayout tile that inflates its own layout through data binding and can close a
 * progress dialog handed to it from outside. The binding, viewModel and dialog are public fields
 * that callers read or set directly.
 */
package de.zalnolor.incontrol.application.cost.cost_tile;

import android.content.Context;

import app.meterreading.CostTileView;
import android.view.LayoutInflater;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.databinding.ChartOverviewBinding;

import app.cost.tile.CostTileBinder;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;

import views.DismissableView;

public class CostTile extends ConstraintLayout implements DismissableView, CostTileView {

    public final ChartOverviewBinding binding;
    public CostTileBinder viewModel;
    public ProgressIndicatorDialog dialog;

    /**
     * Only a Context constructor exists, so the tile is built in code and not inflated from XML.
     * attachToRoot true makes the inflated views children of this tile.
     */
    public CostTile(Context context) {
        super(context, null, 0);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cost_tile, this, true);
    }

    public final String getString2(@StringRes int resId) {
        return getResources().getString(resId);
    }

    @Override
    public void dismissDialog() {
        // Does nothing when no dialog has been assigned.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
