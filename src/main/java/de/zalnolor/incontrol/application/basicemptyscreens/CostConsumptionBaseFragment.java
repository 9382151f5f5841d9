/*
 * Renders meter reading and forecast screen states by stacking tiles in the binding's top
 * container. Subclasses supply the binding, the presenter, the navigators, the tracker and the
 * help support through abstract getters. Most view callbacks create a tile, append it with
 * addTileView, bind its texts and often send a Firebase event. resetState, clearReadings and
 * setRefreshEnabled share one sequence: they show the meter reading button, give the presenter the
 * activity and the button, and start loadLastReading with a consumer. onStart resolves the host's
 * error handler into hostListener, which displayError later uses.
 */
package de.zalnolor.incontrol.application.basicemptyscreens;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.AddMeterReadingBinding;
import app.databinding.BaseBinding;
import app.databinding.LinkableTextBinding;

import errors.ActivationBuilder;
import analytics.AnalyticsRequest;
import app.click.ClickUtils;
import app.contracts2.Contract;
import auth.AuthClient;
import strings.StringBuilderFactory;
import app.util.DateTimeUtils;
import app.emptyscreen.ActionConsumer;
import app.emptyscreen.CustomerServiceClickListener;
import app.emptyscreen.LinkClickListener;
import app.meterreading.DateFormats;
import app.base.ApiErrorHandler;
import app.base.ErrorHandlerProvider;
import app.base.HomeView;
import app.invoicing.ui.InvoicingViewBinder;
import app.meterreading.presenter.LastReadingConsumer;
import app.meterreading.presenter.MeterReadingPresenter;
import app.meterreading.presenter.ReadingStateConsumer;
import app.meterreading2.ClickableItem;
import app.meterreading2.MeterReadingView2;
import app.navigation3.AppNavigator;
import app.navigation3.FlowNavigator;
import io.reactivex.Completable;
import de.HelpSupport;
import app.cysario.TrackingService;
import app.solrora.SolroRaInfo;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.basicemptyscreens.tile.AddMeterReadingFirstStepTile;
import de.zalnolor.incontrol.application.basicemptyscreens.tile.AddMeterReadingSecondStepTile;
import de.zalnolor.incontrol.application.basicemptyscreens.tile.ContractExpiredTile;
import de.zalnolor.incontrol.application.invoicing.presentation.InvoicingTile;
import de.zalnolor.incontrol.application.meterreadings.list.ListenerRegistry;
import de.zalnolor.incontrol.common_ui.views.CommonTile;
import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButtonTrackingContext;
import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.incontrol.turnus_change.SolroRaViewState;
import de.zalnolor.incontrol.turnus_change.presentation.SolroRaTile;
import de.zalnolor.repository_contract.user_data.ContractType;

import java.util.Optional;

import org.threeten.bp.LocalDate;

public abstract class CostConsumptionBaseFragment extends Fragment implements MeterReadingView2 {

    /**
     * Stays null until onStart runs. After that it is empty when the host does not provide a
     * handler or its handler is null.
     */
    public Optional<ApiErrorHandler> hostListener;
    /**
     * Created by showContent and dismissed by showLoading.
     */
    public ProgressIndicatorDialog progressDialog;

    /**
     * Passed as the LastReadingConsumer index by resetState, while clearReadings passes 1 instead.
     */
    public static final int DEFAULT_INDEX = 0;

    public abstract FlowNavigator getDialogs();

    public abstract AppNavigator getCustomerFeedbackController();

    public abstract HelpSupport getHelpSupport();

    public abstract AuthClient getAuthClient();

    public abstract AddMeterReadingBinding getBinding();

    public abstract MeterReadingPresenter getMeterReadingController();

    public abstract TrackingService getTracker();

    public abstract String getContractName();

    /**
     * Produces wrap-content params centred horizontally, adding a margin only on the sides that
     * are flagged.
     */
    public final LinearLayout.LayoutParams createLayoutParams(boolean isTopView, boolean isBottomView) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // The margin is read from a dimension resource in pixels, so it scales with screen
        // density. For example, addTileView passes (false, true), which gives each tile only a
        // bottom margin, so consecutive tiles are separated by a single margin.
        int marginTopBottom = getResources().getDimensionPixelSize(R.dimen.default_margin_scalable);

        // In case the view is placed either at the top or bottom of the parent container but not in the center
        // we need to consider that the elements only hold one margin, either top or bottom
        if (isBottomView) {
            layoutParams.bottomMargin = marginTopBottom;
        }

        if (isTopView) {
            layoutParams.topMargin = marginTopBottom;
        }

        return layoutParams;
    }

    public void openUri(Uri uri) {
        // requireActivity throws when the fragment is not attached.
        getCustomerFeedbackController().openUri(requireActivity(), uri);
    }

    @Override
    public void refreshContracts() {
        // Clears both containers, so tiles added afterwards start from an empty screen.
        getBinding().bottomContainer.removeAllViews();
        getBinding().topContainer.removeAllViews();
    }

    @Override
    public void showReadings() {
        // Hides the period title and description, which showDateRange makes visible again.
        getBinding().descriptionText.setVisibility(View.GONE);
        getBinding().titleText.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // The tile is appended before it is bound, and the message is inserted as the argument of
        // the description string.
        CommonTile messageTile = new CommonTile(requireContext());
        addTileView(messageTile);
        messageTile.bind(R.drawable.pictogram_meter_error_red, getString(R.string.general_forecast_error_pending_fix_title),
                getString(R.string.customer_forecast_error_pending_fix_description, message));
    }

    @Override
    public void openAddMeterReadingFlow(AddMeterReadingButtonTrackingContext context) {
        // Delegates with false, and setAddButtonVisible passes that value on as the refresh flag
        // to setRefreshEnabled.
        setAddButtonVisible(context, false);
    }

    @Override
    public void showContractType(ContractType contractType) {
        ContractExpiredTile view = new ContractExpiredTile(requireContext());
        addTileView(view);
        // The analytics request is built from the tile, the contract type and the subclass's
        // contract name, and it is sent immediately.
        new AnalyticsRequest(view, contractType, getContractName()).track();
    }

    /**
     * The host activity is cast to HomeView, so a host of any other type throws
     * ClassCastException.
     */
    @Override
    public void hideLoading() {
        ((HomeView) requireActivity()).showContent();
    }

    @Override
    public void showEmptyState() {
        CommonTile messageTile = new CommonTile(requireContext());
        addTileView(messageTile);
        messageTile.bind(R.drawable.pictogram_meter_error_red, getString(R.string.general_forecast_error_pending_fix_title),
                getString(R.string.friend_forecast_error_pending_fix_description));
    }

    @Override
    public void showEmptyScreen(EmptyScreenViewState viewState, ContractType contractType) {

        AddMeterReadingFirstStepTile view = new AddMeterReadingFirstStepTile(requireContext());
        addTileView(view);
        // The analytics request for this tile carries the empty-screen view state and the contract
        // type.
        new AnalyticsRequest(view, viewState, contractType).track();
    }

    public void addTileView(View view) {
        // Every tile goes into the top container with a bottom margin only.
        getBinding().topContainer.addView(view, createLayoutParams(false, true));
    }

    @Override
    public void showContent() {
        // showLoading runs first and dismisses any previous dialog before the reference is
        // replaced by the new one.
        showLoading();
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.title = "Daten werden geladen";
        progressDialog = dialogBuilder.createProgressDialog();
        progressDialog.show();
    }

    @Override
    public void showProgressWithMessage(boolean isPaused, String contractName) {
        AddMeterReadingSecondStepTile view = new AddMeterReadingSecondStepTile(requireContext());
        addTileView(view);

        // When paused, the info box shows the contract name formatted into the paused text;
        // otherwise the info box is hidden.
        if (isPaused) {
            view.binding.infoBox.setText(String.format(view.getResources().getString(R.string.info_box_submit_second_meter_reading_paused), contractName));
            view.binding.infoBox.setVisibility(View.VISIBLE);
        } else {
            view.binding.infoBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        getTracker().trackFirebaseEvent(KwhappFirebaseEvent.ForecastError_screen_shown_friend);
        // Inflating with attachToParent set to true adds the layout straight into the top
        // container, bypassing addTileView and its layout params.
        LinkableTextBinding view = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.tile_forecast_error_friend, getBinding().topContainer, true);

        String feedbackText = getString(R.string.forecast_error_details_submit_problem);
        // Only the feedback string becomes a link. Its click goes to a LinkClickListener wrapping
        // the caller's listener and this binding.
        view.linkableTextView.addLink(feedbackText, new LinkClickListener(listener, view));
        // Bindings are applied at once rather than waiting for the next frame.
        view.executePendingBindings();
    }

    @Override
    public void showContractTypeHeader(ContractType contractType) {
        getBinding().firstButton.setVisibility(View.VISIBLE);
        // Clicks are routed through an ActionConsumer holding this fragment and the contract type.
        ClickUtils.setOnClick(getBinding().firstButton, new ActionConsumer(this, contractType));
    }

    @Override
    public void hideEmptyScreen() {
        // The customer layout is inflated the same way as the friend layout, attached directly to
        // the top container and bound immediately.
        getTracker().trackFirebaseEvent(KwhappFirebaseEvent.ForecastError_screen_shown_customer);
        ((BaseBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.tile_forecast_error_customer, getBinding().topContainer, true)).executePendingBindings();
    }

    @Override
    public void setSecondaryClickListener(View.OnClickListener listener) {
        getBinding().secondButton.setVisibility(View.VISIBLE);
        // showErrorMessage reverses this by hiding the button and clearing its listener.
        getBinding().secondButton.setOnClickListener(listener);
    }

    @Override
    public void showTitle(String contractAddress) {
        CommonTile titleTile = new CommonTile(requireContext());
        addTileView(titleTile);
        titleTile.bind(R.drawable.pictogram_meter_error_red, getString(R.string.contract_with_no_counter_pending_fix_title),
                getString(R.string.contract_with_no_counter_pending_fix_description, contractAddress));
    }

    @Override
    public void setActionButton(View.OnClickListener listener, boolean isCustomer) {
        // isCustomer selects the customer or friend variant of the tracked event.
        getTracker().trackFirebaseEvent(isCustomer ? KwhappFirebaseEvent.ForecastErrorCustomerService_screen_shown_customer :
                KwhappFirebaseEvent.ForecastErrorCustomerService_screen_shown_friend);

        CommonTile actionTile = new CommonTile(requireContext());
        addTileView(actionTile);
        actionTile.bind(R.drawable.pictogram_help_yellow, getString(R.string.forecast_error_contact_service_title),
                getString(R.string.forecast_error_contact_service_message));

        String forecastErrorContactServiceCta = getString(R.string.forecast_error_contact_service_cta);
        CustomerServiceClickListener clickListener = new CustomerServiceClickListener(this,
                isCustomer, listener);

        Button actionButton = actionTile.binding.actionButton;
        int visibility;
        // The button is shown with the call-to-action text only when that string is non-null;
        // otherwise it is hidden.
        if (forecastErrorContactServiceCta != null) {
            actionButton.setText(forecastErrorContactServiceCta);
            // ClickableItem wraps the call-to-action text together with a listener that carries
            // this fragment, isCustomer and the caller's listener.
            actionButton.setOnClickListener(new ClickableItem(forecastErrorContactServiceCta, clickListener));
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        actionButton.setVisibility(visibility);
    }

    @Override
    public void showErrorState() {
        // resetState, clearReadings, setRefreshEnabled and setAddButtonVisible make this button
        // visible again.
        getBinding().meterReadingButton.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Dismisses the dialog only, and the reference is kept.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void showDateRange(LocalDate dateFrom, LocalDate dateTo) {
        // The period template is filled with the month and year of dateFrom and of dateTo, in that
        // order.
        getBinding().titleText.setText(String.format(getString(R.string.template_period), DateTimeUtils.formatMonthYear(dateFrom), DateTimeUtils.formatMonthYear(dateTo)));
        getBinding().descriptionText.setVisibility(View.VISIBLE);
        getBinding().titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackbar(String message) {
        // The message is passed to the help support's forecast-error contact call.
        getHelpSupport().contactAboutForecastError(message);
    }

    @Override
    public void showErrorMessage() {
        // The listener is cleared along with hiding the button, so the button keeps no handler
        // from setSecondaryClickListener.
        getBinding().secondButton.setVisibility(View.GONE);
        getBinding().secondButton.setOnClickListener(null);
    }

    @Override
    public void showDialog(SolroRaInfo solroRaInfo) {
        SolroRaTile solroRaTile = new SolroRaTile(requireContext());
        addTileView(solroRaTile);

        TrackingService tracker = getTracker();

        SolroRaViewState solroRaViewState = solroRaInfo.state;
        // content becomes an empty string when no date is present, and only
        // INSTALLMENT_CHANGE_LAST_CHANCE uses it. readingDateText is used only by
        // ENTER_CURRENT_METER_READING_WITH_DATE.
        String content = solroRaInfo.date.isPresent()
                ? DateFormats.format(solroRaInfo.date.get()) : "";
        String readingDateText = DateFormats.format(solroRaInfo.dateTime);

        // Every SolroRaViewState needs a case here, because any other value throws after the
        // tile has already been added. A new state must get a case.
        switch (solroRaViewState) {
            case INSTALLMENT_CHANGE_LAST_CHANCE_WITHOUT_DATE:
                solroRaTile.bindLastChance(Optional.empty());
                break;
            case INSTALLMENT_CHANGE_LAST_CHANCE:
                solroRaTile.bindLastChance(Optional.of(content));
                break;
            case INSTALLMENT_CHANGE_PAUSED:
                solroRaTile.binding.titleView.setText(R.string.info_header_installment_change_paused);
                solroRaTile.binding.infoBox.setText(solroRaTile.getString4(R.string.info_message_installment_change_paused));
                break;
            case ENTER_CURRENT_METER_READING_WITH_DATE:
                solroRaTile.binding.titleView.setText(R.string.info_header_enter_current_meter_reading);
                // If formatting the reading date yields null, the info box is hidden instead of
                // showing a text without a date.
                if (readingDateText != null) {
                    solroRaTile.binding.infoBox.setText(String.format(
                            solroRaTile.getString4(R.string.info_message_enter_current_meter_reading), readingDateText));
                } else {
                    solroRaTile.binding.infoBox.setVisibility(View.GONE);
                }

                // Both "enter current meter reading" states send this same event, with or without
                // a date.
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.SolroRa_currentMeterReadingInfo_presented);
                break;
            case ENTER_CURRENT_METER_READING_NO_DATE:
                solroRaTile.binding.titleView.setText(R.string.info_header_enter_current_meter_reading);
                solroRaTile.binding.infoBox.setVisibility(View.GONE);

                tracker.trackFirebaseEvent(KwhappFirebaseEvent.SolroRa_currentMeterReadingInfo_presented);
                break;

            default:
                // The exception message is built from the state's enum name.
                throw new IllegalArgumentException(StringBuilderFactory.create("solroRaViewState ")
                        .append(solroRaViewState.name())
                        .append(" unknown")
                        .toString());
        }
    }

    @Override
    public void showContract(Contract contract) {
        InvoicingTile invoicingTile = new InvoicingTile(requireContext());
        addTileView(invoicingTile);

        // The binder fills the tile from the contract when updateView runs.
        InvoicingViewBinder invoicingViewBinder = new InvoicingViewBinder(invoicingTile, contract);
        invoicingViewBinder.updateView();

        getTracker().trackFirebaseEvent(KwhappFirebaseEvent.SolroRa_invoicingInProgress_presented);
    }

    @Override
    public void resetState() {
        getBinding().meterReadingButton.setVisibility(View.VISIBLE);

        MeterReadingPresenter presenter = getMeterReadingController();

        // The presenter's activity and button are assigned before the load starts, which is the
        // same order used in clearReadings and setRefreshEnabled.
        presenter.activity = getActivity();
        presenter.button = getBinding().meterReadingButton;
        // This differs from clearReadings only in the index it passes, 0 here and 1 there.
        presenter.loadLastReading(new LastReadingConsumer(presenter, DEFAULT_INDEX));
    }

    @Override
    public void clearReadings() {
        getBinding().meterReadingButton.setVisibility(View.VISIBLE);

        MeterReadingPresenter presenter = getMeterReadingController();

        presenter.activity = getActivity();
        presenter.button = getBinding().meterReadingButton;
        presenter.loadLastReading(new LastReadingConsumer(presenter, 1));
    }

    @Override
    public void setRefreshEnabled(boolean isRefreshEnabled) {
        getBinding().meterReadingButton.setVisibility(View.VISIBLE);

        MeterReadingPresenter presenter = getMeterReadingController();

        presenter.activity = getActivity();
        presenter.button = getBinding().meterReadingButton;
        // The loaded reading goes to a ReadingStateConsumer carrying the isRefreshEnabled flag
        // instead of an index.
        presenter.loadLastReading(new ReadingStateConsumer(presenter, isRefreshEnabled));
    }

    @Override
    public void setAddButtonVisible(AddMeterReadingButtonTrackingContext addMeterReadingButtonTrackingContext,
                                    boolean isVisible) {
        getBinding().meterReadingButton.setVisibility(View.VISIBLE);

        MeterReadingPresenter presenter = getMeterReadingController();
        // The tracking request is set before delegating. setRefreshEnabled then shows the button,
        // assigns activity and button, and starts the load with isVisible as its flag.
        presenter.trackingRequest = new InvoicingViewBinder(getTracker(), addMeterReadingButtonTrackingContext);

        setRefreshEnabled(isVisible);
    }

    @Override
    public void showMeterReadingSuccess() {
        // The dialog description includes the user identifier from the help support.
        getDialogs().openPartner(requireActivity(), getString(R.string.general_direct_contact_case_title),
                getString(R.string.forecast_error_feedback_contact_description, getHelpSupport().getUserIdentifier()));
    }

    @Override
    public Completable createMeterReadingState(String text) {
        // Returns the help support's Completable unchanged, so the caller decides when the request
        // runs.
        return getHelpSupport().sendDirectRequest(text);
    }

    @Override
    public void navigateBack() {
        // Opens a dialog from four string resources: title, message, primary button label and OK
        // label.
        getDialogs().openContractDetail(getActivity(),
                getString(R.string.dialog_title_meter_reading_added_by_operator),
                getString(R.string.dialog_message_meter_reading_added_by_operator),
                getString(R.string.primary_button_label_meter_reading_added_by_operator),
                getString(R.string.button_label_ok),
                10015);
    }

    @Override
    public void displayError(ActivationBuilder activationBuilder) {
        // This does nothing when hostListener is empty.
        hostListener.ifPresent(handler -> handler.onApiError(activationBuilder));
    }

    /** Called in onPause: the screen stops hearing about finished work until it resumes. */
    public void stopTileUpdates() {
        // Removes this fragment from the listener collection held by the singleton
        // ListenerRegistry.
        ListenerRegistry.INSTANCE.getListeners().remove(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        FragmentActivity activity = getActivity();

        // Resolved again on every start, so it follows the current host. Optional.ofNullable turns
        // a null handler into an empty Optional.
        hostListener = activity instanceof ErrorHandlerProvider
                ? Optional.ofNullable(((ErrorHandlerProvider) activity).errorHandler())
                : Optional.empty();
    }
}
