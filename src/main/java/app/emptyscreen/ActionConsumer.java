/*
 * Routes a single Consumer entry point to ten unrelated actions. Each constructor stores its two
 * captured objects in target and argument and fixes a caseId. accept switches on caseId and casts
 * those objects, and in some cases the accepted value, back to concrete types. The actions run
 * through UI tracking and navigation, dialogs and title swaps, a blocking contract resync,
 * decoding an optimization payload into a caller's array, filling a calculation request, and
 * caching a status record. caseId 9 has no label of its own and runs in the default branch.
 */
package app.emptyscreen;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.quatato.android.infrastructure.server.entitys.Optimizations;

import app.accountmanagement.ActionRunnable;
import app.api.DalmeZoRepositoryImpl;
import auth.AuthClient;
import app.consumption.CampaignStatus;
import app.contract.mapping.GsonProvider;
import app.contracts.ContractSyncService;
import app.contracts.ContractUpdateMapper;
import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.cost.tile.CostTileBinder;
import app.cost.tile.CostTileCallback;
import app.cost.tile.CostTileDataPresenter;
import app.dialog.DialogCallbacks;
import app.dialog.MeterTypeSelectionListener;
import app.links.UrlGenerator;
import app.meterreading6.ConsumptionView;
import app.network3.InstallmentPresenter;
import app.prediction.PredictionContractTypeMapper;
import app.cysario.OptimizationParser;
import app.cysario.TrackingService;
import app.dalmezo.ErrorResponse;
import dalmezo.DalmeZoStatusDataSource;
import app.dalmezo.DalmeZoStatusDao;
import invoicing.feedback.InvoicingCombiner;
import ui.toolbar.ToolbarHelper;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.consumption_calculation.ConsumptionCalculationRequest;
import de.zalnolor.incontrol.api.model.costprediction.GasConsumptionInformation;
import de.zalnolor.incontrol.application.basicemptyscreens.CostConsumptionBaseFragment;
import de.zalnolor.incontrol.application.consumption.forecast_tile.ForecastTile;
import de.zalnolor.incontrol.application.cost.cost_tile.CostTile;
import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized;
import de.zalnolor.incontrol.common.dialog.DialogMeterReadingLateTransmissionComplete;
import de.zalnolor.incontrol.common_ui.views.MeterTypeOptionBox;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.OptimizationAsset;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.OptimizationResponse;
import de.zalnolor.repository_contract.user_data.ContractType;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept. It must agree with the runtime types in target and argument,
     * because accept casts them without checking and a mismatch throws ClassCastException.
     */
    public final int caseId;
    /**
     * Typed as Object so one class can capture a different pair of values for each case.
     */
    public final Object target;
    public final Object argument;

    /**
     * Case 3 takes a TextView as the accepted value and puts title into it.
     */
    public ActionConsumer(ToolbarHelper toolbarHelper, String title) {
        this.caseId = 3;
        this.target = toolbarHelper;
        this.argument = title;
    }

    /**
     * Case 8 expects a Contract as the accepted value and copies it, with meterReadings, into
     * request.
     */
    public ActionConsumer(ConsumptionCalculationRequest request, List meterReadings) {
        this.caseId = 8;
        this.target = request;
        this.argument = meterReadings;
    }

    public ActionConsumer(CostConsumptionBaseFragment fragment, ContractType contractType) {
        this.caseId = 0;
        this.target = fragment;
        this.argument = contractType;
    }

    public ActionConsumer(ForecastTile forecastTile, String message) {
        this.caseId = 1;
        this.target = forecastTile;
        this.argument = message;
    }

    /**
     * Case 2 opens the campaign when campaignStatus holds a value and otherwise starts a data
     * refresh.
     */
    public ActionConsumer(CostTile costTile, Optional campaignStatus) {
        this.caseId = 2;
        this.target = costTile;
        this.argument = campaignStatus;
    }

    public ActionConsumer(DialogMeterReadingLateTransmissionComplete dialog, SharedPreference sharedPreference) {
        this.caseId = 4;
        this.target = dialog;
        this.argument = sharedPreference;
    }

    public ActionConsumer(MeterTypeOptionBox meterTypeOptionBox, MeterTypeOptionBox.ClickListener clickListener) {
        this.caseId = 5;
        this.target = meterTypeOptionBox;
        this.argument = clickListener;
    }

    /**
     * caseId 9 has no case label of its own, so accept handles it in the default branch.
     */
    public ActionConsumer(DalmeZoRepositoryImpl repository, DalmeZoStatusDataSource dalmeZoDatabase) {
        this.caseId = 9;
        this.target = repository;
        this.argument = dalmeZoDatabase;
    }

    public ActionConsumer(ContractSyncService syncService, UserContracts userContracts) {
        this.caseId = 6;
        this.target = syncService;
        this.argument = userContracts;
    }

    /**
     * assets is an output holder: case 7 writes only index 0. The caller must pass an array with
     * at least one slot and read that slot after accept returns.
     */
    public ActionConsumer(OptimizationParser parser, OptimizationAsset[] assets) {
        this.caseId = 7;
        this.target = parser;
        this.argument = assets;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseId) {
            case 0:
                CostConsumptionBaseFragment fragment = (CostConsumptionBaseFragment) this.target;
                ContractType contractType = (ContractType) this.argument;
                AuthClient authClient = fragment.getAuthClient();
                // Only GAS picks the gas link. Any other contract type, including null, falls
                // through to the electricity link.
                if (contractType == ContractType.GAS) {
                    authClient.trackingService.trackFirebaseEvent(KwhappFirebaseEvent.CustomerReclamationTeaser_webLink_gas);
                    fragment.openUri(Uri.parse(authClient.urlGenerator.getGasUrl()));
                    return;
                }
                authClient.trackingService.trackFirebaseEvent(KwhappFirebaseEvent.CustomerReclamationTeaser_webLink_electricity);
                fragment.openUri(Uri.parse(authClient.urlGenerator.getElectricityUrl()));
                return;
            case 1:
                ForecastTile forecastTile = (ForecastTile) this.target;
                String message = (String) this.argument;
                // The message is shown through the presenter's callback, which is cast to
                // ConsumptionView.
                InstallmentPresenter installmentPresenter = forecastTile.installmentPresenter;
                ((TrackingService) installmentPresenter.tracker).trackFirebaseEvent(KwhappFirebaseEvent.Consumption_forecastExplanationCta_tap);
                ((ConsumptionView) installmentPresenter.callback).showError(message);
                return;
            case 2:
                CostTile costTile = (CostTile) this.target;
                Optional optional = (Optional) this.argument;
                CostTileBinder binder = costTile.viewModel;
                // The tap is tracked before the branch, so both the campaign path and the refresh
                // path record it.
                binder.tracker.trackFirebaseEvent(KwhappFirebaseEvent.Cost_installmentCheckCta_tap);
                if (optional.isPresent()) {
                    binder.navigator.showCampaign((CampaignStatus) optional.get());
                    return;
                }
                CostTileDataPresenter costTileDataPresenter = binder.installmentPresenter;
                CostTile tile = (CostTile) costTileDataPresenter.tile;
                // Any earlier dialog is dismissed before tile.dialog is replaced, so the old one
                // is not left showing with no reference to it.
                tile.dismissDialog();
                DialogBuilder builder = new DialogBuilder(tile.getContext());
                builder.setTitle(R.string.cost_tile_data_refreshing);
                tile.dialog = builder.createProgressDialog();
                tile.dialog.show();
                // The inline progress view is hidden while the dialog shows
                // progress.
                tile.binding.progressView.setVisibility(View.INVISIBLE);
                // The subscription goes into the presenter's disposables so it can be disposed
                // along with the presenter. The two handlers passed here receive the outcome of
                // runCheck.
                costTileDataPresenter.disposables.add(costTileDataPresenter.scheduler.runCheck().subscribe(new ActionRunnable(costTileDataPresenter), new CostTileCallback(costTileDataPresenter, 0)));
                return;
            case 3:
                ToolbarHelper toolbarHelper = (ToolbarHelper) this.target;
                String newTitle = (String) this.argument;
                // Only this case reads the accepted value, which must be the TextView to retitle.
                TextView textView = (TextView) obj;
                Objects.requireNonNull(toolbarHelper);
                // The current text is kept in toolbarHelper.title before it is overwritten.
                toolbarHelper.title = textView.getText().toString();
                textView.setText(newTitle);
                textView.setVisibility(View.VISIBLE);
                return;
            case 4:
                DialogMeterReadingLateTransmissionComplete dialogMeterReadingLateTransmissionComplete = (DialogMeterReadingLateTransmissionComplete) this.target;
                SharedPreference sharedPreference = (SharedPreference) this.argument;
                Objects.requireNonNull(dialogMeterReadingLateTransmissionComplete);
                // The flag is written before the close attempt, so it is saved even when the host
                // cannot be closed.
                sharedPreference.savePreference(SharedPreference.SHOULD_START_LATE_TRANSMISSION_DIALOG, true);
                Activity activity = dialogMeterReadingLateTransmissionComplete.hostActivity;
                // If the host activity does not implement DialogCallbacks, nothing is closed and
                // only the preference is saved.
                if (activity instanceof DialogCallbacks) {
                    ((DialogCallbacks) activity).close();
                    return;
                }
                return;
            case 5:
                MeterTypeOptionBox meterTypeOptionBox = (MeterTypeOptionBox) this.target;
                MeterTypeOptionBox.ClickListener clickListener = (MeterTypeOptionBox.ClickListener) this.argument;
                int selectedType = meterTypeOptionBox.type;
                MeterTypeSelectionListener meterTypeSelectionListener = (MeterTypeSelectionListener) clickListener;
                DialogMeterNotRecognized dialogMeterNotRecognized = meterTypeSelectionListener.dialog;
                boolean flag = meterTypeSelectionListener.flag;
                // Tapping the type that is already selected does nothing. For example, with
                // preselectedIndex 2 and type 2 the branch is skipped.
                if (selectedType != dialogMeterNotRecognized.preselectedIndex) {
                    // Any new selection enables the decrement button.
                    dialogMeterNotRecognized.binding.decrementButton.setEnabled(true);
                    dialogMeterNotRecognized.preselectedIndex = selectedType;
                    // The loop casts each of the first itemCount children to MeterTypeOptionBox
                    // and checks only the child whose index equals the new selection. Child order
                    // must therefore match the type values.
                    for (int index = 0; index < dialogMeterNotRecognized.itemCount; index++) {
                        ((MeterTypeOptionBox) dialogMeterNotRecognized.binding.footerLayout.getChildAt(index)).setChecked(index == dialogMeterNotRecognized.preselectedIndex);
                    }
                    // When the listener's flag is set, the hint is replaced by the error view.
                    if (flag) {
                        dialogMeterNotRecognized.binding.hintView.setVisibility(View.INVISIBLE);
                        dialogMeterNotRecognized.binding.errorView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                ContractSyncService syncService = (ContractSyncService) this.target;
                UserContracts userContracts = (UserContracts) this.argument;
                Contract contract = (Contract) obj;
                // Clears stored data, fetches contract info, clears cached consumption and cancels
                // the tariff for this contract number, in that order. It then zips the tariff
                // result with a fresh consumption fetch. blockingGet holds the calling thread
                // until the whole chain finishes and rethrows any error from it.
                syncService.writer.clearTelviVik().andThen(syncService.reader.getContractInfo()).andThen(syncService.cache.clearConsumption()).andThen(syncService.sync.cancelTariff(contract.getContractNumber())).andThen(io.reactivex.Single.zip(new SingleFlatMap<>(syncService.writer.getTelviVikResult(userContracts, contract.getContractNumber(), contract.isYelloCustomer(), true), new ContractUpdateMapper.TariffGroup(syncService, contract, 0)), syncService.reader.fetchConsumption(userContracts, contract.getContractNumber(), contract.isYelloContract(), true), InvoicingCombiner.EMPTY_STRING_COMBINER)).blockingGet();
                return;
            case 7:
                OptimizationParser parser = (OptimizationParser) this.target;
                OptimizationAsset[] assets = (OptimizationAsset[]) this.argument;
                Optimizations optimizations = (Optimizations) obj;
                Objects.requireNonNull(parser);
                // decodeBase64 returns null for input that is not valid Base64. That case is
                // turned into an empty string and parsed rather than failing here.
                ByteString decodeBase64 = ByteString.Companion.decodeBase64(optimizations.getData());
                String utf8 = decodeBase64 != null ? decodeBase64.utf8() : "";
                try {
                    OptimizationResponse optimizationResponse = parser.gson.fromJson(utf8, OptimizationResponse.class);
                    // Only the first action's asset is used. A null response, null actions or an
                    // empty list leave assets unchanged.
                    if (optimizationResponse != null && optimizationResponse.getActions() != null && !optimizationResponse.getActions().isEmpty()) {
                        assets[0] = optimizationResponse.getActions().get(0).getAsset();
                        return;
                    }
                    return;
                } catch (JsonSyntaxException ignored) {
                    return;
                }
            case 8:
                ConsumptionCalculationRequest request = (ConsumptionCalculationRequest) this.target;
                List list = (List) this.argument;
                Contract definedContract = (Contract) obj;
                request.setPredictionContractType(PredictionContractTypeMapper.toRemoteType(definedContract.getPredictionContractType()));
                GasConsumptionInformation gasConsumptionInformation = new GasConsumptionInformation();
                gasConsumptionInformation.averageStateNumber = definedContract.getGasStateNumber();
                gasConsumptionInformation.averageGasCalorificValue = definedContract.getGasCalorificValue();
                request.setGasConsumptionInformation(gasConsumptionInformation);
                // The delivery address is copied into the request only when present, through
                // another consumer bound to request.
                definedContract.getDeliveryAddress().ifPresent(new app.merge.ActionConsumer(request));
                request.setMeterReadings(list);
                return;
            default:
                // Reached for caseId 9 and for any other value outside 0 to 8.
                DalmeZoRepositoryImpl repository = (DalmeZoRepositoryImpl) this.target;
                DalmeZoStatusDataSource dalmeZoDatabase = (DalmeZoStatusDataSource) this.argument;
                DalmeZoState response = (DalmeZoState) obj;
                // The stored record holds the response serialized to JSON, its contract number and
                // order id, and the repository's current time.
                Objects.requireNonNull(repository);
                ((DalmeZoStatusDao) dalmeZoDatabase).insertStatus(new ErrorResponse(GsonProvider.getGson().toJson(response), response.getContractNumber(), response.getOrderId(), repository.cacheStore.now()));
                return;
        }
    }
}
