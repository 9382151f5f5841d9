/*
 * Immutable overview screen state, built in three ways: a fixed empty-screen state in
 * ContractMapper, an expired-contract state in OverviewMapper kind 0, and a full state in
 * OverviewCombiner.
 */
package kf;

import app.solrora.SolroRaInfo;

import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;

import java.util.Optional;

public class OverviewState {
    /**
     * Holds turnus change info only when ContractMapper mode 1 let it through.
     */
    public final Optional<SolroRaInfo> contract;
    /**
     * Empty on both empty-screen paths and filled only by OverviewCombiner.
     */
    public final Optional<MeterReadingData> lastReading;
    public final boolean solroRaNeeded;
    public final boolean yelloContract;
    public final boolean friendReadingsAllowed;
    public final Optional<EmptyScreenViewState> emptyState;
    public final boolean contractExpired;

    public OverviewState(Optional<SolroRaInfo> contract, Optional<MeterReadingData> lastReading, boolean solroRaNeeded, boolean yelloContract, boolean friendReadingsAllowed, Optional<EmptyScreenViewState> emptyState, boolean contractExpired, boolean extraFlag) {
        this.contract = contract;
        this.lastReading = lastReading;
        this.solroRaNeeded = solroRaNeeded;
        this.yelloContract = yelloContract;
        this.friendReadingsAllowed = friendReadingsAllowed;
        this.emptyState = emptyState;
        this.contractExpired = contractExpired;
    }
}
