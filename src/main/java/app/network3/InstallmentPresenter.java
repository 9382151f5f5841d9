package app.network3;

import android.os.Bundle;

import app.billing.ConsumptionForecastData;
import app.contract.ContractDetails;
import app.contract.rx.UserDataSource;
import app.cysario.TrackingService;
import app.meterreading2.MeterReadingView2;
import app.wizard.WizardView;

import dalmezo.DnbView;

import syvivo.installment.InstallmentView;

import tiles.ForecastTileView;

/**
 * One holder that serves several screens; each constructor fills the fields its screen reads and
 * leaves the others null:
 * - the consumption forecast tile: the screen (callback), the tile (view), the forecast (data),
 *   the tracker and, once built, the gas details;
 * - the meter number flow: the flow's view, the user data and the values entered step by step
 *   (selected provider, customer number, meter number);
 * - the profile's installment plan step: the wizard (callback), the step (view), the profile id
 *   (text) and the chosen plan type;
 * - the preview panel's monitor link: host, workspace id, tid, snapshot and snapshot type.
 */
public class InstallmentPresenter {

    public Object callback;
    public Object view;
    public Object data;
    public Object tracker;
    public Object gasDetails;

    public Object userDataSource;
    public Object selectedProvider;
    public Object customerNumber;
    public Object meterNumber;

    public Object text;
    public Object planType;

    public String host;
    public String workspaceId;
    public String tid;
    public Object snapshot;
    public Object snapshotType;

    public InstallmentPresenter() {
    }

    public InstallmentPresenter(MeterReadingView2 callback, ForecastTileView view, ConsumptionForecastData data, TrackingService tracker) {
        this.callback = callback;
        this.view = view;
        this.data = data;
        this.tracker = tracker;
    }

    /**
     * A new flow starts at the previous-provider step; a restored one keeps the steps the fragment manager restores.
     * The entered values live only as long as the flow's screen.
     */
    public InstallmentPresenter(DnbView view, Bundle savedInstanceState, UserDataSource userDataSource) {
        this.view = view;
        this.userDataSource = userDataSource;
        if (savedInstanceState == null) {
            view.showPreviousProvider();
        }
    }

    /**
     * The profile's id and its current plan type come from the stored contract details; without
     * them both stay null until a plan is chosen.
     */
    public InstallmentPresenter(WizardView callback, InstallmentView view, ContractDetails details) {
        this.callback = callback;
        this.view = view;
        if (details != null) {
            this.text = details.getInvoiceNumber();
            this.planType = details.getInstallmentPlanType();
        }
    }
}
