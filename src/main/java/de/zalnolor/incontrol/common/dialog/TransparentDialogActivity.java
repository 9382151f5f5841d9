/*
 * Shows one of many dialog views inside a transparent activity, picked by the integer
 * "dialog_type" extra, and animates it in over a tinted overlay. onCreate builds the view and the
 * style, lays out the container for that style and for tablet or phone, then creates the
 * DialogTransition that plays the entry. Back presses, root clicks and close all lead to
 * transition.dismiss, and its end listener finishes the activity. The dismissible flag is set by
 * onConfirm and cleared by onCancel. It gates back and root-click dismissal but not close. An
 * EventForceSaveMeterReading from the event bus finishes the activity at once with result 99.
 */
package de.zalnolor.incontrol.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.Subscribe;

import app.databinding.ContainerLayoutBinding;

import app.links.UrlGenerator;
import app.meterreading6.ClickHandler;

import app.base.ResultCallback;
import app.dialog.ActivityResultAction;
import app.dialog.ActivityResultConsumer;
import app.dialog.ActivityResultRunnable;
import app.dialog.DialogCallbacks;
import app.dialog.NpsSurveyArgs;
import app.dialog.ReportResultConsumer;
import app.dialog.RootClickListener;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.data.events.EventForceSaveMeterReading;
import de.zalnolor.incontrol.data.local.SharedPreference;

public class TransparentDialogActivity extends BaseActivity implements DialogCallbacks, DialogTransition.DialogHost {

    /**
     * The style chooses both the entry/exit animation in DialogTransition and how onCreate places
     * the container.
     */
    public enum DialogStyle {
        HINWEIS, INFO_I_OVERLAY
    }

    /**
     * No case in onCreate's switch matches 0, so this value would leave dialogView null and the
     * container empty.
     */
    public static final int NO_DIALOG_TYPE = 0;

    /**
     * Starts true, so a new dialog can be dismissed by back or by an outside tap until onCancel
     * clears the flag.
     */
    public boolean dismissible = true;
    public UrlGenerator mekCallback;

    public RelativeLayout rootLayout;
    public LinearLayout dialogContainer;
    public DialogDefaultView dialogView;
    public DialogTransition transition;
    /**
     * Dialog types whose case never assigns a style (2, 3, 7, 8, 9, 10, 20) keep this HINWEIS
     * default.
     */
    public DialogStyle style = DialogStyle.HINWEIS;

    @Override
    public void applyScreenOrientation() {
    }

    @Override
    public SharedPreference getSharedPreference() {
        return sharedPreference;
    }

    @Override
    public void onConfirm() {
        dismissible = true;
    }

    @Override
    public void onCancel() {
        dismissible = false;
    }

    /**
     * Dismisses whatever the dismissible flag says. The activity only finishes later, when the
     * exit animation ends.
     */
    @Override
    public void close() {
        transition.dismiss(style);
    }

    /**
     * super is not called, so when dismissible is false the back press is swallowed and the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (dismissible) {
            transition.dismiss(style);
        }
    }

    /**
     * Acts only when the container sits in a RelativeLayout. addRule with anchor 0 removes any
     * bottom alignment, and the container is then centered both ways at content width.
     */
    public final void centerContainer() {
        ViewGroup.LayoutParams params = dialogContainer.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) params;
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Setting the mutated params back is what makes the view lay itself out again with the
            // new rules.
            dialogContainer.setLayoutParams(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // contentLayout becomes the tappable full-screen overlay, and container is the parent that
        // receives the dialog view.
        ContainerLayoutBinding binding = (ContainerLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_transparent_dialog);
        rootLayout = binding.contentLayout;
        dialogContainer = binding.container;

        rootLayout.setOnClickListener(new RootClickListener(this));

        Bundle bundle = getIntent().getExtras();

        // finish() does not return from onCreate, so with no extras or no key the layout and entry
        // animation below still run on an empty container.
        if (bundle != null && bundle.containsKey("dialog_type")) {
            // A type with no matching case leaves dialogView null, and nothing is added to the
            // container.
            switch (bundle.getInt("dialog_type")) {
                case 2:
                    deepLinkHandler.trackScreenView("MeterreadingDialog");
                    dialogView = new DialogFailedSaveMeterReading(this);
                    break;

                case 3:
                    dialogView = new DialogSupportContactInfo(this);
                    break;

                case 400:
                    style = DialogStyle.HINWEIS;
                    MekErrorDialog mekDialogView = new MekErrorDialog(this);
                    mekDialogView.setCloseMekRegistrationDialog(new ActivityResultAction(this, 0));
                    mekDialogView.setRetryMekRegistrationAction(new ActivityResultAction(this, 1));
                    dialogView = mekDialogView;
                    break;

                case 30:
                    style = DialogStyle.HINWEIS;
                    dialogView = new MekExplanationDialogKwhapp(this, mekCallback);
                    break;
                case 9:
                    dialogView = new DialogMeterReadingLateTransmissionComplete(this);
                    break;
                case 10:
                    dialogView = new DialogFirstMeterReadingEntryPaused(this, new ActivityResultConsumer(this, 15));
                    break;
                case 13:
                    style = DialogStyle.INFO_I_OVERLAY;
                    dialogView = new DialogCostCircleDetailsOverlay(this, new ActivityResultConsumer(this, 3));
                    break;
                case 21:
                    style = DialogStyle.HINWEIS;
                    dialogView = new NewCdciInfoDialog(this);
                    break;
                case 7:
                    dialogView = new DialogServiceInfo(this);
                    break;
                case 12:
                    style = DialogStyle.INFO_I_OVERLAY;
                    dialogView = new DialogSectionsOverlay(this, new ActivityResultConsumer(this, 6));
                    break;
                case 16:
                    style = DialogStyle.INFO_I_OVERLAY;
                    dialogView = new DialogGasInfoIOverlay(this, new ActivityResultConsumer(this, 0));
                    break;
                case 14:
                    style = DialogStyle.HINWEIS;
                    dialogView = new DialogDemoMode(this, new ActivityResultConsumer(this, 8),
                            new ActivityResultConsumer(this, 9));
                    break;
                case 8:
                    DialogSingleButtonInfo singleButtonInfo = new DialogSingleButtonInfo(this);
                    singleButtonInfo.dismissAction = new ActivityResultRunnable(this, 1);
                    singleButtonInfo.linkClickListener = new ClickHandler(this);
                    dialogView = singleButtonInfo;
                    break;
                case 17:
                    style = DialogStyle.HINWEIS;
                    // Falls back to -1 when the extra is missing. The whole bundle is passed along
                    // with it.
                    int requestCode = bundle.getInt("key.requestCode", -1);
                    dialogView = new TeaserDialog(this,
                            new ReportResultConsumer(this, requestCode, bundle),
                            new ActivityResultConsumer(this, 10));
                    break;
                case 18:
                    style = DialogStyle.HINWEIS;
                    // Each of these strings is null when its extra is absent, and it is passed on
                    // unchanged.
                    String surveyId = bundle.getString("key.surveyId");
                    String additionalQuestionId = bundle.getString("key.additionalQuestionId");
                    String successMessage = bundle.getString("key.successMessage");
                    dialogView = new NpsSurveyDialog(this,
                            new NpsSurveyArgs(this, surveyId, additionalQuestionId, successMessage),
                            new ActivityResultConsumer(this, 7));
                    break;
                case 15:
                    style = DialogStyle.HINWEIS;
                    dialogView = new DialogMeterNotRecognized(this,
                            new ResultCallback(this),
                            new ActivityResultConsumer(this, 11));
                    break;
                case 20:
                    dialogView = new DialogMultipleButtonInfo(this,
                            new ActivityResultConsumer(this, 12),
                            new ActivityResultConsumer(this, 13),
                            new ActivityResultConsumer(this, 14));
                    break;

                case 19:
                    style = DialogStyle.HINWEIS;
                    String infoTitle = bundle.getString("key.infoTitle");
                    String infoMessage = bundle.getString("key.infoMessage");
                    dialogView = new UnsupportedContractDialog(this, infoTitle, infoMessage,
                            new ActivityResultConsumer(this, 1),
                            new ActivityResultConsumer(this, 2));
                    break;

                case 11:
                    style = DialogStyle.HINWEIS;
                    // The icon falls back to -1 when absent. The title, message and labels are
                    // null when absent.
                    dialogView = new DialogDoubleButtonInfo(this,
                            bundle.getInt("key.infoIcon", -1),
                            bundle.getString("key.infoTitle"),
                            bundle.getString("key.infoMessage"),
                            bundle.getString("key.primaryButtonLabel"),
                            new ActivityResultConsumer(this, 4),
                            bundle.getString("key.secondaryButtonLabel"),
                            new ActivityResultConsumer(this, 5));
                    break;

                case 50:
                    style = DialogStyle.HINWEIS;
                    dialogView = new MaloIdDetailsDialog(this);
                    break;
            }

            // Each built view first gets the full extras through setup and is then attached to the
            // container.
            if (dialogView != null) {
                dialogView.setup(this, bundle);
                dialogContainer.addView(dialogView);
            }
        } else {
            finish();
        }

        // On phones HINWEIS only sets content width and horizontal centering, keeping whatever
        // vertical rule the layout file gives. On tablets it is fully centered, as INFO_I_OVERLAY
        // always is.
        switch (style) {
            case HINWEIS:
                if (getResources().getBoolean(R.bool.is_tablet_layout)) {
                    centerContainer();
                } else {
                    ViewGroup.LayoutParams containerParams = dialogContainer.getLayoutParams();
                    if (containerParams instanceof RelativeLayout.LayoutParams) {
                        containerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ((RelativeLayout.LayoutParams) containerParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
                        dialogContainer.setLayoutParams(containerParams);
                    }
                }
                break;
            case INFO_I_OVERLAY:
                centerContainer();
                break;
            default:
                throw new IllegalStateException("Unknown dialogStyle: " + style);
        }

        // This color is the overlay's end value, and the fade starts from 0, which is transparent.
        int overlayBackground = getResources().getColor(R.color.overlay_background);

        int start = 0;
        int end = overlayBackground;

        // The activity passes itself as host, which is why DialogAnimationListener can cast the
        // host back and finish it.
        transition = new DialogTransition(rootLayout, dialogContainer, start, end, 600, this);
        // The runnable with code 0 runs 650 ms later, once the entry animation has played.
        transition.animateIn(style, new ActivityResultRunnable(this, 0));
    }

    /**
     * Uses the same gate as a back press. close() ignores the flag, so this check is what stops
     * outside taps while dismissible is false.
     */
    public void onRootClick(View view) {
        if (dismissible) {
            close();
        }
    }

    /**
     * Result 99 is set before finishing so the caller receives it. The dialog's own exit animation
     * does not play on this path.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(EventForceSaveMeterReading event) {
        setResult(99);
        finish();
    }
}
