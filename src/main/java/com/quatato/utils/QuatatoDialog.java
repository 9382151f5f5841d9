/*
 * Wraps an AppCompat AlertDialog that shows either a loading spinner or an alert with a title, a
 * message, a positive button and an optional cancel button. Callers fill the public fields, then
 * call show(activity), which inflates the layout, builds a non-cancelable dialog, wires the
 * listeners and displays it. Showing an alert hides the poker chip overlay container.
 * DismissAction makes it visible again on dismiss if the overlay's flags allow. Loading dialogs
 * neither hide the overlay nor get these listeners.
 */
package com.quatato.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.quatato.QuatatoFactory;

import de.zalnolor.incontrol.R;
import app.time2.CredentialStore;
import ui.pokerchip.PokerChipOverlay;

/**
 * Quatato custom dialog.
 * Depending on the set message, title, and loading status, it can be used to display
 * different type of messages.
 */
public class QuatatoDialog {

    public interface DismissListener {
        void onDismissed();
    }

    public interface PositiveListener {
        void onPositive();
    }

    /**
     * The callback fires at most once because it is cleared after use. The chip container is then
     * shown again unless the overlay is pending show, destroyed, suppressed or paused.
     */
    public static class DismissAction implements DialogInterface.OnDismissListener {
        public DismissListener callback;

        public DismissAction(DismissListener listener) {
            this.callback = listener;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (callback != null) {
                callback.onDismissed();
                callback = null;
            }

            if (QuatatoFactory.current() != null) {
                PokerChipOverlay pokerChip = (PokerChipOverlay) QuatatoFactory.current().overlay;
                if (pokerChip != null && !pokerChip.pendingShow && !pokerChip.destroyed && !pokerChip.suppressVisible
                        && !pokerChip.paused) {
                    pokerChip.chipContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The dialog is dismissed before the callback runs. The callback is cleared after its first
     * call, so repeated taps invoke it only once.
     */
    public static class ButtonClickListener implements View.OnClickListener {
        public AlertDialog dialog;
        public PositiveListener callback;

        public ButtonClickListener(AlertDialog dialog, PositiveListener callback) {
            this.dialog = dialog;
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (callback != null) {
                callback.onPositive();
                callback = null;
            }
        }
    }

    public String title;
    public String message;
    /**
     * Selects the spinner layout instead of the alert layout, and skips all button and dismiss
     * wiring.
     */
    public boolean loading = false;

    /**
     * An empty positiveText falls back to the platform OK label. An empty negativeText keeps the
     * cancel button hidden.
     */
    public String positiveText = "";
    public String negativeText = "";

    public PositiveListener positiveListener;
    public DismissListener dismissListener;

    public View contentView;

    /**
     * Null until show builds it; dismiss does nothing before then.
     */
    public AlertDialog dialog;

    public Activity activity;

    public QuatatoDialog() {
    }

    public QuatatoDialog(String title, String message, String positiveButton, String negativeButton) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveButton;
        this.negativeText = negativeButton;
    }

    /**
     * Only a dialog that is currently showing is dismissed; any exception is logged instead of
     * thrown.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception exception) {
                QuatatoLogger.logException(exception);
            }
        }
    }

    public void show(Activity activity) {
        this.activity = activity;
        //If Loading dialog is requested
        if (loading) {
            contentView = CredentialStore.layoutInflater(activity).inflate(R.layout.th_layout_dialog_loading, null);

            // On API 22 and lower, the spinner is tinted with the theme's progress colour. If
            // resolving that colour throws, it is tinted black.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                int progressColor = activity.getResources().getColor(android.R.color.black);
                try {
                    final TypedValue value = new TypedValue();
                    CredentialStore.themedContext(activity).getTheme().resolveAttribute(R.attr.thProgressBarIndicatorColor, value, true);
                    progressColor = value.data;
                } catch (Exception e) {
                    QuatatoLogger.logException(e);
                    QuatatoLogger.logWarning("Could not apply dialog indeterminate tint.");
                }
                ProgressBar pb = (ProgressBar) contentView.findViewById(R.id.oneres_loading_dialog_progress_bar);
                pb.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            }
        } else {
            contentView = CredentialStore.layoutInflater(activity).inflate(R.layout.th_layout_dialog_alert, null);
            ((AppCompatTextView) contentView.findViewById(R.id.dialog_title)).setText(title);
            ((AppCompatTextView) contentView.findViewById(R.id.dialog_message)).setText(message);
            // The positive button is always made visible for alerts; its label falls back to OK
            // when positiveText is empty.
            contentView.findViewById(R.id.btn_positive).setVisibility(View.VISIBLE);
            ((AppCompatButton) contentView.findViewById(R.id.btn_positive))
                    .setText(positiveText.equals("") ? activity.getString(android.R.string.ok) : positiveText);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(CredentialStore.themedContext(activity),
                R.style.QuatatoAlert
        );
        // Back presses and outside touches cannot close the dialog, so only the buttons or
        // dismiss() can.
        builder.setCancelable(false);
        builder.setView(contentView);

        dialog = builder.create();

        // Loading dialogs skip this wiring, so they can only be closed through dismiss().
        if (!loading) {

            //if it's not loading dialog
            dialog.setOnDismissListener(new DismissAction(dismissListener));
            contentView.findViewById(R.id.btn_positive).setOnClickListener(new ButtonClickListener(dialog, positiveListener));

            if (!negativeText.isEmpty()) {
                contentView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                ((AppCompatTextView) contentView.findViewById(R.id.btn_cancel)).setText(negativeText);
                // Cancel just dismisses with no callback; the dismiss listener still restores the
                // overlay.
                contentView.findViewById(R.id.btn_cancel).setOnClickListener(new ButtonClickListener(dialog, null));
            }
        }

        //If the created dialog has no window we return silently without displaying it.
        if (dialog.getWindow() == null) {
            return;
        }

        // A finishing activity gets no dialog shown, although the dialog field is still set.
        if (!activity.isFinishing()) {
            dialog.show();
            // Only alert dialogs hide the chip container; the DismissAction attached above makes
            // it visible again.
            if (!loading && QuatatoFactory.current() != null) {
                PokerChipOverlay pokerChip = (PokerChipOverlay) QuatatoFactory.current().overlay;
                if (pokerChip != null && !pokerChip.pendingShow && !pokerChip.destroyed) {
                    pokerChip.chipContainer.setVisibility(View.GONE);
                }
            }
        }
    }
}
