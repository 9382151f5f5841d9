/*
 * Handles a tap on the cost tile's info icon. It keeps the contract and period values that were
 * fixed when the tile was bound. On a click it logs the tap through the binder's tracker, then
 * asks the binder's navigator to show that period.
 */
package app.cost.tile;

import android.view.View;

import de.zalnolor.incontrol.application.cost.cost_tile.CostTile;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.ui.ClickListenerBase;

import org.threeten.bp.LocalDate;

public class CostInfoClickListener extends ClickListenerBase {
    public final int contractId;
    public final int periodStep;
    public final LocalDate periodStart;
    public final LocalDate periodEnd;
    public final CostTile tile;

    public CostInfoClickListener(CostTile tile, int contractId, int periodStep, LocalDate periodStart, LocalDate periodEnd) {
        this.tile = tile;
        this.contractId = contractId;
        this.periodStep = periodStep;
        this.periodStart = periodStart;
        this.periodEnd = periodEnd;
    }

    @Override
    public void handleClick(View v) {
        // The binder is read from the tile when the click happens, not when the listener is built,
        // so the tile's viewModel must be set by then.
        CostTileBinder binder = tile.viewModel;
        binder.tracker.trackFirebaseEvent(KwhappFirebaseEvent.Cost_infoIcon_tap);
        binder.navigator.showTurnusPeriod(contractId, periodStep, periodStart, periodEnd);
    }
}
