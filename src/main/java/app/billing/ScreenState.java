/*
 * Immutable view state for the cost screen. ScreenStateCombiner sets forecast and billing details
 * together, while ScreenFlowMapper and ScreenResultMapper set only emptyState.
 */
package app.billing;

import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;

import java.util.Optional;

public class ScreenState {
    public final Optional<ConsumptionForecastData> content;
    public final Optional<CostInput> billingDetails;
    public final Optional<EmptyScreenViewState> emptyState;
    /**
     * ScreenStateCombiner passes invoicing readiness here; the empty-state paths pass false.
     */
    public final boolean isLoading;
    public final boolean isRefreshing;

    public ScreenState(Optional<ConsumptionForecastData> content, Optional<CostInput> billingDetails,
                Optional<EmptyScreenViewState> emptyState, boolean isLoading, boolean isRefreshing) {
        this.content = content;
        this.billingDetails = billingDetails;
        this.emptyState = emptyState;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
    }
}
