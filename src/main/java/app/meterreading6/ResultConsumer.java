/*
 * Handles the two outcomes MeterReadingController subscribes for: kind 0 receives a ScreenState
 * from load and draws the whole screen, and kind 1 receives a Throwable from fetchContract. For a
 * screen state it first chooses between the date range and the readings and sets the title while
 * refreshing. It then either renders the empty state picked by its enum value or renders
 * consumption, cost and the add-reading flow. Presenter and contract are fixed at construction, so
 * one instance serves one contract.
 */
package app.meterreading6;

import android.text.TextUtils;

import app.billing.ConsumptionForecastData;
import app.billing.CostInput;
import app.billing.ScreenState;
import app.contracts2.Contract;
import app.meterreading2.StateHandlerFactory;

import app.functions.ThrowingConsumer;

import contract.info.ContractInfo;

import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButtonTrackingContext;
import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.featureapphelpcontact.model.DirectRequestUnavailableException;
import de.zalnolor.repository_contract.user_data.ContractType;

import java.util.Optional;

import java.util.Objects;

public final class ResultConsumer implements ThrowingConsumer {

    public final int kind;

    public final MeterReadingController presenter;

    public final Contract contract;

    public ResultConsumer(MeterReadingController presenter, Contract contract, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.contract = contract;
    }

    @Override
    public final void accept(Object obj) {
        // Any kind other than 1 falls through to case 0 and is treated as a ScreenState.
        switch (this.kind) {
            default:
            case 0:
                MeterReadingController presenter = this.presenter;
                Contract contract = this.contract;
                ScreenState screenState = (ScreenState) obj;
                Objects.requireNonNull(presenter);
                Optional<ConsumptionForecastData> content = screenState.content;
                Optional<CostInput> billingDetails = screenState.billingDetails;
                Optional<EmptyScreenViewState> emptyState = screenState.emptyState;
                boolean isLoading = screenState.isLoading;
                boolean isRefreshing = screenState.isRefreshing;

                // These two view calls run for every screen state, before any branch below.
                presenter.view.refreshContracts();
                presenter.view.showErrorMessage();

                // True when there is no empty state. With an empty state it is false while
                // refreshing, and otherwise false only for CONTRACT_EXPIRED, FORECAST_ERROR and
                // FORECAST_NEEDS_SERVICE_ERROR. Example: CONTRACT_EXPIRED while not refreshing
                // gives false, so showReadings runs instead of showDateRange.
                boolean shouldShowDateRange = true;
                if (emptyState.isPresent()) {
                    if (!isRefreshing) {
                        if (emptyState.get() == EmptyScreenViewState.FORECAST_ERROR_IS_PENDING_FIX) {
                            shouldShowDateRange = true;
                        } else if (emptyState.get() == EmptyScreenViewState.CONTRACT_EXPIRED) {
                            shouldShowDateRange = false;
                        } else {
                            EmptyScreenViewState state = emptyState.get();
                            Objects.requireNonNull(state);
                            shouldShowDateRange = state != EmptyScreenViewState.FORECAST_ERROR && state != EmptyScreenViewState.FORECAST_NEEDS_SERVICE_ERROR;
                        }
                    } else {
                        shouldShowDateRange = false;
                    }
                }

                if (shouldShowDateRange) {
                    // The range is the contract's turnus start and end, each cut to its date.
                    presenter.view.showDateRange(contract.getTurnusStart().toLocalDate(), contract.getTurnusEnd().toLocalDate());
                } else {
                    presenter.view.showReadings();
                }

                if (isRefreshing) {
                    // The title is the repository's description of the contract and is set only
                    // while refreshing.
                    String contractName = presenter.repository.getContractDescription(contract);
                    presenter.view.showTitle(contractName);
                }

                if (emptyState.isPresent()) {
                    EmptyScreenViewState viewState = emptyState.get();
                    // While refreshing, the default branch applies the state without the tracking
                    // call.
                    boolean shouldShowButtonsAndActions = !isRefreshing;

                    switch (viewState) {
                        // A Yello customer only gets the empty screen hidden. Others get a retry
                        // listener (kind 1) and a secondary ClickHandler that shows readings. The
                        // add button's tracking context also follows the customer flag, and its
                        // second argument is true only for non-customers.
                        case FORECAST_ERROR:
                            if (contract.isYelloCustomer()) {
                                presenter.view.hideEmptyScreen();
                            } else {
                                presenter.view.setClickListener(new RetryClickListener(presenter, contract, 1));
                                presenter.view.setSecondaryClickListener(new ClickHandler(presenter));
                            }
                            presenter.view.setAddButtonVisible(contract.isYelloCustomer() ? AddMeterReadingButtonTrackingContext.FORECAST_ERROR_CUSTOMER : AddMeterReadingButtonTrackingContext.FORECAST_ERROR_FRIEND, !contract.isYelloCustomer());
                            break;
                        // For a Yello contract the text from getContractNumber is shown only when
                        // it is non-empty; other contracts show the empty state. Refresh is
                        // disabled in both cases.
                        case FORECAST_ERROR_IS_PENDING_FIX:
                            if (contract.isYelloContract()) {
                                String pendingFixText = presenter.repository.getContractNumber(contract);
                                if (!TextUtils.isEmpty(pendingFixText)) {
                                    presenter.view.showMessage(pendingFixText);
                                }
                            } else {
                                presenter.view.showEmptyState();
                            }
                            presenter.view.setRefreshEnabled(false);
                            break;
                        case FORECAST_NEEDS_SERVICE_ERROR:
                            // The action uses RetryClickListener kind 0 and gets the customer flag
                            // as its second argument.
                            presenter.view.setActionButton(new RetryClickListener(presenter, contract, 0), contract.isYelloCustomer());
                            presenter.view.showErrorState();
                            break;
                        case CONTRACT_EXPIRED:
                            ContractType contractType = contract.getContractType();
                            presenter.view.showContractType(contractType);
                            presenter.view.showContractTypeHeader(contractType);
                            break;
                        // Other empty states go to the state handler. The tracking variant runs
                        // first and only when not refreshing, and applyState always follows.
                        default:
                            if (shouldShowButtonsAndActions) {
                                presenter.stateHandler.applyStateWithTracking(presenter.view, contract, viewState);
                            }
                            presenter.stateHandler.applyState(presenter.view, contract, viewState);
                            break;
                    }
                } else {
                    // The flag is cleared before the tracker call, so a set flag triggers
                    // loadContractDetails once.
                    if (presenter.preferences.getPreference(SharedPreference.NEW_METER_READING_ADDED_BY_NETWORK_OPERATOR)) {
                        presenter.preferences.savePreference(SharedPreference.NEW_METER_READING_ADDED_BY_NETWORK_OPERATOR, false);
                        presenter.tracker.loadContractDetails(contract, presenter.view);
                    }

                    // Loading shows the contract and uses the invoicing tracking context.
                    // Otherwise content and billing details must both be present, since
                    // Optional.get throws NoSuchElementException on an empty Optional.
                    if (isLoading) {
                        presenter.view.showContract(contract);
                        presenter.view.openAddMeterReadingFlow(AddMeterReadingButtonTrackingContext.INVOICING_CONSUMPTION);
                    } else {
                        ConsumptionForecastData consumptionForecastData = content.get();
                        CostInput costInput = billingDetails.get();
                        presenter.view.showConsumption(consumptionForecastData);
                        presenter.view.showState(consumptionForecastData.getLatestMeterReadingState(), costInput);
                        presenter.view.openAddMeterReadingFlow(AddMeterReadingButtonTrackingContext.CONSUMPTION_SCREEN);
                    }
                }
                return;
            // Error path from fetchContract: a DirectRequestUnavailableException shows a snackbar
            // with the contract number, and any other Throwable is ignored.
            case 1:
                MeterReadingController presenter2 = this.presenter;
                ContractInfo contractInfo = this.contract;
                Throwable th = (Throwable) obj;
                Objects.requireNonNull(presenter2);
                if (th instanceof DirectRequestUnavailableException) {
                    presenter2.view.showSnackbar(contractInfo.getContractNumber());
                    return;
                }
                return;
        }
    }
}
