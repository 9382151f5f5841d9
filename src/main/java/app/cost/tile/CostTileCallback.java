/*
 * One consumer class plays several callback roles, chosen by the int given at construction. Type 0
 * closes the tile's dialog, then passes the throwable to the presenter's error handling. Type 1
 * runs the presenter's service on an installment check input and shows the result as a campaign.
 * Any other type only passes the object on as an error.
 */
package app.cost.tile;

import app.installment2.InstallmentCheckInput;

import app.functions.ThrowingConsumer;

import de.zalnolor.incontrol.application.cost.cost_tile.CostTile;

public final class CostTileCallback implements ThrowingConsumer {
    public final CostTileDataPresenter presenter;
    public final int callbackType;

    public CostTileCallback(CostTileDataPresenter presenter, int n) {
        this.callbackType = n;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        // The argument's expected type follows callbackType; passing an object of another type
        // fails at the cast.
        switch (this.callbackType) {
            case 0: {
                Throwable error = (Throwable) object;
                ((CostTile) this.presenter.tile).dismissDialog();
                this.presenter.handleError(error);
                return;
            }
            case 1: {
                InstallmentCheckInput input = (InstallmentCheckInput) object;
                this.presenter.view.showCampaign(this.presenter.scheduler.calculateAndSubmit(input));
                return;
            }
            default: {
                this.presenter.handleError((Throwable) object);
                return;
            }
        }
    }
}
