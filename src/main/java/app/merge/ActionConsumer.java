/*
 * Packs many unrelated small actions into one Consumer: each constructor stores a target and a
 * fixed kind, and accept switches on kind to run that action against the target and the value
 * passed in. Six kinds set a toolbar title and four open a sales link after two tracking events.
 * The others forward an API error, show an invoice, set ellipsizing, add a bullet row, close or
 * dismiss dialogs, return survey answers, send a response code, copy a zip code or billing
 * numbers, or check a stored reading. The input's runtime type must match what its case casts to.
 * Kind 23 has no case of its own and is handled by the default branch.
 */
package app.merge;

import ui.toolbar.ToolbarHelper;
import ui.toolbar.ToolbarStateController;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.room.EmptyResultSetException;

import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.InputValidator;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.consumption_calculation.ConsumptionCalculationRequest;
import de.zalnolor.incontrol.api.model.costprediction.PredictionInformationRequest;
import de.zalnolor.incontrol.application.account_merge.AccountMergeActivity;
import de.zalnolor.incontrol.application.basicemptyscreens.CostConsumptionBaseFragment;
import de.zalnolor.incontrol.application.consumption.forecast_tile.ForecastTile;
import de.zalnolor.incontrol.application.gasupgrade.ElectricityTeaserFragment;
import de.zalnolor.incontrol.application.gasupgrade.ElectricityTeaserFriendsFragment;
import de.zalnolor.incontrol.application.gasupgrade.GasTeaserFragment;
import de.zalnolor.incontrol.application.gasupgrade.GasTeaserFriendsFragment;
import de.zalnolor.incontrol.application.login.BaseLoginActivity;
import de.zalnolor.incontrol.application.login.registration.RegisterCustomerActivity;
import de.zalnolor.incontrol.application.settings.meterconfiguration.MeterConfigurationActivity;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbActivity;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingActivity;
import de.zalnolor.incontrol.common.BulletTextView;
import de.zalnolor.incontrol.common.dialog.DialogDemoMode;
import de.zalnolor.incontrol.common.dialog.DialogMeterReadingLateTransmissionComplete;
import de.zalnolor.incontrol.common.dialog.DialogServiceInfo;
import de.zalnolor.incontrol.common.dialog.DialogSingleButtonInfo;
import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;
import de.zalnolor.incontrol.common_ui.views.ListInfoBox;
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.OptimizationAssetResponse;
import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository_contract.user_data.Installment;

import app.base.ApiErrorHandler;
import app.dialog.DialogCallbacks;
import app.dialog.NpsSurveyArgs;
import app.cysario.QuatatoUserResponseData;
import app.cysario.TrackingService;
import app.contracts2.DeliveryAddress;
import app.network3.InstallmentPresenter;
import app.meterreading6.ConsumptionView;
import app.offline.OfflineMeterReadingRepositoryImpl;

import errors.ActivationBuilder;
import g9.GasForecastDetails;
import app.reading.ReadingWithDevice;
import app.util.Tuple;

import java.util.function.Consumer;

import java.util.Objects;

import org.threeten.bp.LocalDateTime;

/**
 * Uses the raw Consumer type, so accept takes Object and each case casts both the target and the
 * input.
 */
public final class ActionConsumer implements Consumer {
    /**
     * Selects the case in accept; each constructor fixes it to a value from 0 to 23.
     */
    public final int kind;
    /**
     * The object the action works on; its class follows from kind, such as a TruncateAt for kind 7
     * or a String for kind 12.
     */
    public final Object target;

    /**
     * Runs the action chosen by kind. An input of the wrong type throws ClassCastException, and
     * the cases that cast the input to Void accept only null.
     */
    @Override
    public final void accept(Object input) {
        switch (kind) {
            case 0: {
                final AccountMergeActivity activity = (AccountMergeActivity) target;
                final ToolbarStateController toolbarStateController = (ToolbarStateController) input;
                int i = AccountMergeActivity.RESULT_NONE;
                // Kind 0 takes the title from the account_merge_title resource of the activity.
                String title = activity.getString(R.string.account_merge_title);

                // Like the other toolbar cases, this sets only the title text of the controller.
                toolbarStateController.setTitleText(title);
                return;
            }
            case 1: {
                final ActivationBuilder builder = (ActivationBuilder) target;
                final ApiErrorHandler errorHandler = (ApiErrorHandler) input;
                int i = CostConsumptionBaseFragment.DEFAULT_INDEX;

                // Kind 1 hands the stored builder to the input error handler and does nothing
                // else.
                errorHandler.onApiError(builder);
                return;
            }
            case 2: {
                final ForecastTile forecastTile = (ForecastTile) target;
                final Integer errorResourceId = (Integer) input;
                // Kind 2 works through the tile's presenter: it sends the info-icon tracking
                // event, then has the presenter's callback show the invoice for its gas details.
                // The casts require tracker to be a TrackingService, callback a ConsumptionView
                // and gasDetails a GasForecastDetails.
                final InstallmentPresenter installmentPresenter = forecastTile.installmentPresenter;

                ((TrackingService) installmentPresenter.tracker).trackFirebaseEvent(KwhappFirebaseEvent.Consumption_infoIcon_tap);
                ((ConsumptionView) installmentPresenter.callback).showInvoice((GasForecastDetails) installmentPresenter.gasDetails);
                return;
            }
            case 3: {
                // Kinds 3 to 6 share one pattern: two tracking events through the fragment's view
                // model, a sales URL that the fragment's tracker builds from the session id and
                // the token, and an ACTION_VIEW intent started from the fragment. They differ only
                // in the events and the URL builder; this one uses climateElectricityGasSalesUrl.
                final ElectricityTeaserFragment fragment = (ElectricityTeaserFragment) target;

                fragment.viewModel.trackFirebaseEvent(KwhappFirebaseEvent.Sales_linkout_electricity_gasCustomer);
                fragment.viewModel.trackAdjustEvent(KwhappAdjustEvent.Sales_klimastrom_linkout_k_gas);
                // The link carries the tracker's advertising id and Adjust app token.
                String url = fragment.tracker.climateElectricityGasSalesUrl(
                        fragment.viewModel.getSessionId(), fragment.viewModel.getAdjustToken());

                // Uri.parse does not validate the URL, and startActivity throws
                // ActivityNotFoundException when no installed app can handle the intent.
                fragment.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            }
            case 4: {
                // Kind 4 is the friend variant, with climateElectricityFullSalesUrl.
                final ElectricityTeaserFriendsFragment fragment = (ElectricityTeaserFriendsFragment) target;

                fragment.viewModel.trackFirebaseEvent(KwhappFirebaseEvent.Sales_linkout_electricity_friend);
                fragment.viewModel.trackAdjustEvent(KwhappAdjustEvent.Sales_klimastrom_linkout_f);
                String url = fragment.tracker.climateElectricityFullSalesUrl(
                        fragment.viewModel.getSessionId(), fragment.viewModel.getAdjustToken());

                fragment.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            }
            case 5: {
                // Kind 5 runs the same steps with climateGasElectricitySalesUrl.
                final GasTeaserFragment fragment = (GasTeaserFragment) target;

                fragment.viewModel.trackFirebaseEvent(KwhappFirebaseEvent.Sales_linkout_gas_electricityCustomer);
                fragment.viewModel.trackAdjustEvent(KwhappAdjustEvent.Sales_klimagas_linkout_k_strom);
                String url = fragment.tracker.climateGasElectricitySalesUrl(
                        fragment.viewModel.getSessionId(), fragment.viewModel.getAdjustToken());

                fragment.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            }
            case 6: {
                // Kind 6 runs the same steps with climateGasSalesUrl.
                final GasTeaserFriendsFragment fragment = (GasTeaserFriendsFragment) target;

                fragment.viewModel.trackFirebaseEvent(KwhappFirebaseEvent.Sales_linkout_gas_friend);
                fragment.viewModel.trackAdjustEvent(KwhappAdjustEvent.Sales_klimagas_linkout_f);
                String url = fragment.tracker.climateGasSalesUrl(
                        fragment.viewModel.getSessionId(), fragment.viewModel.getAdjustToken());

                fragment.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            }
            case 7: {
                final TextUtils.TruncateAt at = (TextUtils.TruncateAt) target;
                final TextView textView = (TextView) input;

                // Kind 7 applies the stored truncation mode to the input TextView; a null mode
                // turns ellipsizing off.
                textView.setEllipsize(at);
                return;
            }
            case 8: {
                final BaseLoginActivity activity = (BaseLoginActivity) target;
                // Kind 8 casts the input to Void, so the input must be null; the activity then
                // starts its registration flow.
                final Void ignored = (Void) input;
                int i = BaseLoginActivity.DEFAULT_ZERO;

                activity.startRegistrationFlow();
                return;
            }
            case 9: {
                final RegisterCustomerActivity registerCustomerActivity = (RegisterCustomerActivity) target;
                final ToolbarStateController toolbarStateController = (ToolbarStateController) input;
                int i = RegisterCustomerActivity.RESULT_NONE;
                // Kind 9 takes its title from customer_registration_title.
                String title = registerCustomerActivity.getString(
                        R.string.customer_registration_title);

                toolbarStateController.setTitleText(title);
                return;
            }
            case 10: {
                final MeterConfigurationActivity activity = (MeterConfigurationActivity) target;
                final ToolbarStateController toolbarStateController = (ToolbarStateController) input;
                int i = MeterConfigurationActivity.DEFAULT_RESULT;
                // Kind 10 takes its title from meter_type_title.
                String title = activity.getString(R.string.meter_type_title);

                toolbarStateController.setTitleText(title);
                return;
            }
            case 11: {
                final DnbActivity activity = (DnbActivity) target;
                final ToolbarStateController toolbarStateController = (ToolbarStateController) input;
                int i = DnbActivity.REQUEST_CODE;
                // Kind 11 takes its title from dnb_workflow_title.
                String title = activity.getString(R.string.dnb_workflow_title);

                toolbarStateController.setTitleText(title);
                return;
            }
            case 12: {
                // Kind 12 uses the stored string itself as the title, with no resource lookup.
                final String title = (String) target;
                // The input must still be a ToolbarStateController for this cast to succeed, even
                // though only the ToolbarHelper setTitleText is called.
                final ToolbarHelper toolbarHelper = (ToolbarStateController) input;
                int i = SyviVoOnboardingActivity.DEFAULT_RESULT;
                toolbarHelper.setTitleText(title);
                return;
            }
            case 13: {
                final SyviVoOnboardingActivity activity = (SyviVoOnboardingActivity) target;
                final ToolbarStateController toolbarStateController = (ToolbarStateController) input;
                int i = SyviVoOnboardingActivity.DEFAULT_RESULT;
                // Kind 13 reads its title from a string resource of the activity, like kinds 0 and
                // 9 to 11.
                String title = activity.getString(R.string.yello_friends_welcome_headline);

                toolbarStateController.setTitleText(title);
                return;
            }
            case 14: {
                final DialogDemoMode dialog = (DialogDemoMode) target;
                final String title = (String) input;
                // Kind 14 appends one bullet row holding the input string to the dialog's list box
                // on each call; calling it twice with the same text adds two rows.
                ListInfoBox listInfoBox = dialog.binding.listInfoBox;
                // A missing list box fails here with NullPointerException before any view is
                // built.
                Objects.requireNonNull(listInfoBox);
                BulletTextView bulletTextView = new BulletTextView(listInfoBox.getContext(), null);
                // half_margin sets both the gap beside the bullet and, below, the top padding that
                // spaces the rows apart.
                bulletTextView.setCompoundDrawablePadding(
                        listInfoBox.getContext().getResources().getDimensionPixelSize(R.dimen.half_margin));
                bulletTextView.setBullet(R.drawable.list_info_box_bullet);
                bulletTextView.setText(title, TextView.BufferType.NORMAL);
                bulletTextView.setGravity(Gravity.START);
                bulletTextView.setPaddingRelative(
                        0, listInfoBox.getContext().getResources().getDimensionPixelSize(R.dimen.half_margin), 0, 0);
                listInfoBox.binding.secondRow.addView(bulletTextView);
                return;
            }
            case 15: {
                final DialogMeterReadingLateTransmissionComplete dialog = (DialogMeterReadingLateTransmissionComplete) target;
                final Void ignored = (Void) input;
                // Kind 15 closes the dialog's host activity, but only when it implements
                // DialogCallbacks; a null host or any other activity leaves accept with no effect.
                // The input must be null.
                Activity activity = dialog.hostActivity;
                if (activity instanceof DialogCallbacks) {
                    ((DialogCallbacks) activity).close();
                }
                return;
            }
            case 16: {
                final Activity activity = (Activity) target;
                final Void ignored = (Void) input;
                int i = DialogServiceInfo.DEFAULT_VALUE;
                // Kind 16 applies the same check to the stored activity itself.
                if (activity instanceof DialogCallbacks) {
                    ((DialogCallbacks) activity).close();
                }
                return;
            }
            case 17: {
                final DialogSingleButtonInfo dialogSingleButtonInfo = (DialogSingleButtonInfo) target;
                final Void ignored = (Void) input;
                Runnable dismissAction = dialogSingleButtonInfo.dismissAction;

                // Kind 17 runs the dialog's dismissAction when one is set; with none, accept does
                // nothing.
                if (dismissAction != null) {
                    dismissAction.run();
                }
                return;
            }
            case 18: {
                final NpsSurveyDialog dialog = (NpsSurveyDialog) target;
                final Void ignored = (Void) input;
                // Kind 18 returns the survey answers to the calling screen. The dialog's listener
                // must be an NpsSurveyArgs; its activity, survey id, question id and success
                // message go into the result intent beside the dialog's score, comment and
                // additional answer.
                NpsSurveyDialog.NpsSurveyCallback callback = dialog.listener;
                String score = dialog.score;
                String comment = dialog.comment;
                String additionalAnswer = dialog.additionalAnswer;
                {
                    final NpsSurveyArgs npsSurveyArgs = (NpsSurveyArgs) callback;
                    final TransparentDialogActivity activity = npsSurveyArgs.activity;
                    final String surveyId = npsSurveyArgs.surveyId;
                    final String additionalQuestionId = npsSurveyArgs.additionalQuestionId;
                    final String successMessage = npsSurveyArgs.successMessage;
                    int i = TransparentDialogActivity.NO_DIALOG_TYPE;
                    // A missing activity fails here with NullPointerException, before the result
                    // intent is built.
                    Objects.requireNonNull(activity);
                    Intent result = new Intent();
                    result.putExtra("key.result.customerSatisfactionScore", score);
                    result.putExtra("key.result.customerSatisfactionComment", comment);
                    result.putExtra("key.result.netPromoterScore", additionalAnswer);
                    result.putExtra("key.result.surveyId", surveyId);
                    result.putExtra("key.result.additionalQuestionId", additionalQuestionId);
                    result.putExtra("key.result.successMessage", successMessage);
                    // The result is set with code 10201 before close, so it is in place when the
                    // activity closes.
                    activity.setResult(10201, result);
                    activity.close();
                }
                return;
            }
            case 19: {
                final QuatatoUserResponseData quatatoUserResponseData = (QuatatoUserResponseData) target;
                final OptimizationAssetResponse assetResponse = (OptimizationAssetResponse) input;
                // Kind 19 sends the response code of the input asset response for the stored
                // interaction path, through the client returned by getOne.
                final com.quatato.QuatatoClient client = quatatoUserResponseData.getOne();
                String responseCode = assetResponse.getResponseCode();
                String interactionPath = quatatoUserResponseData.getInteractionPath();
                // The response code is sent with the interaction path only when all the client and
                // InputValidator checks pass, including the "Send Response Code" check. In the isNullOrBlank branch
                // the code is only logged and dropped.
                if (!client.isDisabled()) {
                    if (InputValidator.isNullOrBlank(responseCode)) {
                        QuatatoLogger.c("Response code value should not be empty");
                    } else if (InputValidator.validateInteractionPath(interactionPath) != null && client.isReadyForRequest("Send Response Code")) {
                        client.interactionManager.getSession().sendResponseCode(responseCode, interactionPath);
                    }
                }
                return;
            }
            case 20: {
                final ConsumptionCalculationRequest consumptionCalculationRequest = (ConsumptionCalculationRequest) target;
                final DeliveryAddress deliveryAddress = (DeliveryAddress) input;

                // Kinds 20 and 21 copy the delivery address's zip code into the stored request,
                // here through setZipCode and in kind 21 by writing the field directly.
                consumptionCalculationRequest.setZipCode(deliveryAddress.getZipCode());
                return;
            }
            case 21: {
                final PredictionInformationRequest predictionInformationRequest = (PredictionInformationRequest) target;
                final DeliveryAddress deliveryAddress = (DeliveryAddress) input;

                predictionInformationRequest.zipCode = deliveryAddress.getZipCode();
                return;
            }
            case 22: {
                final BillingData billingData = (BillingData) target;
                final Installment installment = (Installment) input;

                // Kind 22 writes into the input installment rather than the target: the invoice
                // number and the contract number both come from the billing period of the stored
                // billing data.
                installment.setInvoiceNumber(billingData.getBillingPeriod().getInvoiceNumber());
                installment.setContractNumber(billingData.getBillingPeriod().getContractNumber());
                return;
            }
            default: {
                // Reached by kind 23, from the repository constructor. The input must be a
                // ReadingWithDevice whose first element is a LocalDateTime. When the repository
                // clock's isWithinHours returns false for it with Long.MAX_VALUE, accept throws
                // EmptyResultSetException; otherwise it returns without effect.
                final OfflineMeterReadingRepositoryImpl repository = (OfflineMeterReadingRepositoryImpl) target;
                final Tuple readingWithDevice = (ReadingWithDevice) input;

                if (!repository.clock.isWithinHours((LocalDateTime) readingWithDevice.first, Long.MAX_VALUE)) {
                    throw new EmptyResultSetException("Entity not valid anymore");
                }
                return;
            }
        }
    }

    /**
     * Overloads are picked by the argument's static type, so an activity typed only as Activity
     * gets kind 16 even when its class has a constructor of its own here.
     */
    public ActionConsumer(Activity activity) {
        this.kind = 16;
        this.target = activity;
    }

    public ActionConsumer(TextUtils.TruncateAt truncateAt) {
        this.kind = 7;
        this.target = truncateAt;
    }

    public ActionConsumer(ConsumptionCalculationRequest consumptionCalculationRequest) {
        this.kind = 20;
        this.target = consumptionCalculationRequest;
    }

    public ActionConsumer(PredictionInformationRequest predictionInformationRequest) {
        this.kind = 21;
        this.target = predictionInformationRequest;
    }

    public ActionConsumer(AccountMergeActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ActionConsumer(ForecastTile forecastTile) {
        this.kind = 2;
        this.target = forecastTile;
    }

    public ActionConsumer(ElectricityTeaserFragment electricityTeaserFragment) {
        this.kind = 3;
        this.target = electricityTeaserFragment;
    }

    public ActionConsumer(ElectricityTeaserFriendsFragment electricityTeaserFriendsFragment) {
        this.kind = 4;
        this.target = electricityTeaserFriendsFragment;
    }

    public ActionConsumer(GasTeaserFragment gasTeaserFragment) {
        this.kind = 5;
        this.target = gasTeaserFragment;
    }

    public ActionConsumer(GasTeaserFriendsFragment gasTeaserFriendsFragment) {
        this.kind = 6;
        this.target = gasTeaserFriendsFragment;
    }

    public ActionConsumer(BaseLoginActivity baseLoginActivity) {
        this.kind = 8;
        this.target = baseLoginActivity;
    }

    public ActionConsumer(RegisterCustomerActivity registerCustomerActivity) {
        this.kind = 9;
        this.target = registerCustomerActivity;
    }

    public ActionConsumer(MeterConfigurationActivity meterConfigurationActivity) {
        this.kind = 10;
        this.target = meterConfigurationActivity;
    }

    public ActionConsumer(DnbActivity dnbActivity) {
        this.kind = 11;
        this.target = dnbActivity;
    }

    public ActionConsumer(SyviVoOnboardingActivity syviVoOnboardingActivity) {
        this.kind = 13;
        this.target = syviVoOnboardingActivity;
    }

    public ActionConsumer(DialogDemoMode dialogDemoMode) {
        this.kind = 14;
        this.target = dialogDemoMode;
    }

    public ActionConsumer(DialogMeterReadingLateTransmissionComplete dialogMeterReadingLateTransmissionComplete) {
        this.kind = 15;
        this.target = dialogMeterReadingLateTransmissionComplete;
    }

    public ActionConsumer(DialogSingleButtonInfo dialogSingleButtonInfo) {
        this.kind = 17;
        this.target = dialogSingleButtonInfo;
    }

    public ActionConsumer(NpsSurveyDialog npsSurveyDialog) {
        this.kind = 18;
        this.target = npsSurveyDialog;
    }

    public ActionConsumer(BillingData billingData) {
        this.kind = 22;
        this.target = billingData;
    }

    /**
     * Kind 23 has no case of its own and runs the default branch.
     */
    public ActionConsumer(OfflineMeterReadingRepositoryImpl offlineMeterReadingRepository) {
        this.kind = 23;
        this.target = offlineMeterReadingRepository;
    }

    /**
     * A String target selects kind 12, whose text becomes the toolbar title as is.
     */
    public ActionConsumer(String str) {
        this.kind = 12;
        this.target = str;
    }

    public ActionConsumer(ActivationBuilder activationBuilder) {
        this.kind = 1;
        this.target = activationBuilder;
    }

    public ActionConsumer(QuatatoUserResponseData quatatoUserResponseData) {
        this.kind = 19;
        this.target = quatatoUserResponseData;
    }
}
