/*
 * Fills a cost tile from one meter-reading state. The sign of upperBound picks the refund or
 * additional-payment header, and the contract's active flag picks the value text. When the reading
 * is plausible on an active contract, it also wires the info icon and starts the installment
 * check. Every widget access casts the view to CostTile. The installment check runs through the
 * presenter's handler as two chained reactive requests, and analytics events go through the
 * tracker as parts become visible.
 */
package app.cost.tile;

import android.view.View;

import androidx.core.content.ContextCompat;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.cost.cost_tile.CostTile;
import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState;
import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.base.AccountErrorConsumer;
import app.base.FilterPredicate;
import app.base.ThrowableConsumer;
import app.installment2.CostTileHolder;
import app.installment2.InstallmentCheckHandler;
import app.installment2.LatestEntries;
import app.meterreading3.MeterReadingSummary;
import app.contracts2.Contract;
import app.cysario.TrackingService;
import app.meterreading.CostTileView;
import nba.meterreading.CostView;
import kf.MeterReadingData;
import app.tiles.TileBinder;

import java.util.Collection;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CostTileBinder implements TileBinder {

    public final TrackingService tracker;
    public final MeterReadingData tileState;
    public final CostTileDataPresenter installmentPresenter;
    /**
     * Controls the value text branch and isPlausible, so an inactive contract never gets the info
     * icon or the installment area.
     */
    public final boolean isActiveContract;

    public final CostView navigator;
    public final CostTileView view;

    public CostTileBinder(CostView navigator, CostTileView view, MeterReadingData tileState, boolean isActiveContract, CostTileDataPresenter installmentPresenter, TrackingService tracker) {
        this.navigator = navigator;
        this.view = view;
        this.tileState = tileState;
        this.isActiveContract = isActiveContract;
        this.installmentPresenter = installmentPresenter;
        this.tracker = tracker;
    }

    public void bindTile() {
        CircularBarChart chart = ((CostTile) view).binding.chart;
        chart.setShowRangeIndicator(true);
        // Zero counts as a refund: an upperBound of 0.0 takes this branch, while -0.01 takes the
        // additional-payment branch below.
        if (tileState.upperBound >= 0.0) {
            boolean headerEnabled = isPlausible();
            CostTile tile = (CostTile) view;
            tile.binding.titleText.setText(R.string.cost_circle_header_refund);
            tile.binding.titleText.setTextColor(ContextCompat.getColorStateList(tile.getContext(), R.color.cost_positive_value_text_colorstate));
            tile.binding.titleText.setEnabled(headerEnabled);
            tile.binding.titleText.setVisibility(View.VISIBLE);
            // Only active contracts get the value text and installment area here; for inactive
            // ones the value text is set in the block after the if-else.
            if (isActiveContract) {
                boolean textEnabled = isPlausible();
                tile.binding.valueText.setText(tile.getString2(R.string.cost_tile_text_gutschrift));
                tile.binding.valueText.setTextColor(tile.getResources().getColor(!textEnabled ? R.color.card_text_inactive : R.color.card_text));
                tile.binding.valueText.setVisibility(View.VISIBLE);
                // Gets the same plausibility result as the header's enabled state, so an
                // implausible reading shows the link text in the inactive color instead of
                // starting requests.
                bindInstallments(isPlausible());
            }
        } else {
            boolean headerEnabled = isPlausible();
            CostTile tile = (CostTile) view;
            tile.binding.titleText.setText(R.string.cost_circle_header_additional_payment);
            tile.binding.titleText.setTextColor(ContextCompat.getColorStateList(tile.getContext(), R.color.cost_negative_value_text_colorstate));
            tile.binding.titleText.setEnabled(headerEnabled);
            tile.binding.titleText.setVisibility(View.VISIBLE);
            if (isActiveContract) {
                boolean textEnabled = isPlausible();
                tile.binding.valueText.setText(tile.getString2(R.string.cost_tile_text_nachzahlung));
                tile.binding.valueText.setTextColor(tile.getResources().getColor(!textEnabled ? R.color.card_text_inactive : R.color.card_text));
                tile.binding.valueText.setVisibility(View.VISIBLE);
                bindInstallments(isPlausible());
            }
        }
        // Runs after the header branches, so for an inactive contract the header still follows the
        // sign of upperBound while the value text is replaced.
        if (!isActiveContract) {
            CostTile tile = (CostTile) view;
            tile.binding.valueText.setText(R.string.cost_tile_text_inactive);
            // a plausible reading on an inactive contract is shown in the error color
            tile.binding.valueText.setTextColor(tile.getResources().getColor(tileState.state == MeterReadingState.plausible ? R.color.error : R.color.card_text_inactive));
            tile.binding.valueText.setVisibility(View.VISIBLE);
        }
        // Without a plausible reading on an active contract, no listener is set and the icon's
        // visibility is left as it was.
        if (isPlausible()) {
            CostTile tile = (CostTile) view;
            // The installment sum is narrowed to int for the listener. A fractional value loses
            // its fraction, so 12.9 gives 12.
            tile.binding.icon.setOnClickListener(new CostInfoClickListener(tile, tileState.lastIndex, (int) tileState.lowerBound, tileState.startDate, tileState.endDate));
            tile.binding.icon.setVisibility(View.VISIBLE);
            // Fires on every plausible bind, so rebinding the same tile logs it again.
            tracker.trackFirebaseEvent(KwhappFirebaseEvent.Cost_infoIcon_shown);
        }
        ((CostTile) view).binding.infoFooter.showState(tileState.state, tileState.firstIndex, isActiveContract, tileState.valid);
    }

    /**
     * Binds the installment check area. When enabled, an account without open installments only
     * gets an info text; otherwise the installment check is started for the current contract.
     */
    public final void bindInstallments(boolean clickable) {
        // Called only from the active-contract branches with isPlausible(), so clickable is true
        // exactly when the reading state is plausible.
        if (clickable) {
            // An estimated state starts no request: the link is hidden and only the info box text
            // is shown.
            if (tileState.estimated) {
                CostTile tile = (CostTile) view;
                tile.binding.linkText.setVisibility(View.GONE);
                tile.binding.infoBox.setText(tile.getString2(R.string.friend_with_no_open_installments_text));
                tile.binding.infoBox.setVisibility(View.VISIBLE);
            } else {
                CostTileDataPresenter presenter = installmentPresenter;
                InstallmentCheckHandler handler = presenter.repository;
                // With no active contract the query is skipped, but the shown event below is still
                // logged.
                Contract contract = handler.contractProvider.getActiveContract();
                if (contract != null) {
                    // Runs on the handler's IO scheduler and delivers on the main thread; adding
                    // it to the handler's composite lets the handler dispose it together with its
                    // other subscriptions.
                    handler.disposables.add(handler.repository.getLegacyMeterReadingRecords(contract.isYelloContract(), contract.getContractNumber())
                            .subscribeOn(handler.schedulers.getIoScheduler()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe((List<MeterReadingSummary> entries) -> {
                    // The tariff request follows only when at least one entry date passes the
                    // contract's filter; otherwise the list is dropped and nothing changes.
                    if (entries.stream().map(MeterReadingSummary::getDateTime).filter(new FilterPredicate(contract)).count() >= 1L) {
                        // The latest entry is taken from the whole list, not only from the entries
                        // that passed the filter.
                        MeterReadingSummary latest = LatestEntries.getLatestEntry(entries);
                        // The nested request is also kept in the handler's composite; its result
                        // goes to an AccountErrorConsumer built on the presenter, and errors in
                        // either stage are only logged.
                        handler.disposables.add(handler.useCase.getTariff(latest.getDateTime().toString(), contract.getContractNumber(), handler.getFirstMeterValue(latest.getRecords()))
                                .subscribeOn(handler.schedulers.getIoScheduler()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AccountErrorConsumer((CostTileHolder) presenter), ThrowableConsumer.LOG_ERROR));
                    }
                            }, ThrowableConsumer.LOG_ERROR));
                }
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.Cost_installmentCheckCta_shown);
            }
        } else {
            // A non-plausible reading gets the energy check label in the inactive color, with no
            // request and no tracking event.
            CostTile tile = (CostTile) view;
            tile.binding.linkText.setLinkText(tile.getString2(R.string.cta_label_show_energy_check), null, R.color.card_text_inactive);
            tile.binding.linkText.setVisibility(View.VISIBLE);
        }
    }

    public final boolean isPlausible() {
        return isActiveContract && tileState.state == MeterReadingState.plausible;
    }
}
