/*
 * Fluent builder for two kinds of dialog that share one window style. create() inflates a layout
 * with vertical buttons and fills in the title, the message and up to two buttons.
 * createProgressDialog() inflates a progress layout labelled with the title and wraps the dialog
 * in ProgressIndicatorDialogImpl. The setters resolve string resources against the stored context
 * right away and return this, so calls can be chained. All of them must run before create or
 * createProgressDialog, which read the fields only at that moment.
 */
package de.zalnolor.incontrol.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.zalnolor.incontrol.R;

public class DialogBuilder {

    public final Context context;
    /**
     * A button appears only when both its text and its listener are set; setting just one leaves
     * that button hidden.
     */
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public String positiveText;
    public String negativeText;
    public String title;
    public String message;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_vertical_buttons, null);
        TextView headerTextView = dialogView.findViewById(R.id.dialog_header);
        headerTextView.setText(title);
        TextView messageTextView = dialogView.findViewById(R.id.dialog_message);
        messageTextView.setText(message);
        Button positiveButton = dialogView.findViewById(R.id.dialog_primary_button);
        Button negativeButton = dialogView.findViewById(R.id.dialog_secondary_button);
        // The third button in the layout is always hidden; this builder fills only the primary and
        // secondary buttons.
        dialogView.findViewById(R.id.dialog_secondary_primary_button).setVisibility(View.GONE);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // The dialog is built before the button listeners are wired, because each
        // DialogButtonClickListener needs the dialog to pass to the callback.
        AlertDialog dialog = builder.create();
        if (positiveText != null && positiveListener != null) {
            // Which value 0 selects the positive listener; 1 below selects the negative one.
            positiveButton.setOnClickListener(new DialogButtonClickListener(this, dialog, 0));
            positiveButton.setText(positiveText);
        } else {
            positiveButton.setVisibility(View.GONE);
        }
        if (negativeText != null && negativeListener != null) {
            negativeButton.setOnClickListener(new DialogButtonClickListener(this, dialog, 1));
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        // Runs before the dialog is shown, because Window.requestFeature is only allowed before
        // the content is installed.
        applyWindowStyle(dialog);
        return dialog;
    }

    public ProgressIndicatorDialog createProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        final TextView progressLabelTextView = view.findViewById(R.id.progress_label);
        progressLabelTextView.setText(title);
        builder.setView(view);
        // Back presses and outside touches cannot close it; it must be dismissed in code or by the
        // lifecycle of its owner.
        builder.setCancelable(false);
        ProgressBar pBar = view.findViewById(R.id.progressBar);
        // Tints the spinner with the label's text colour so the two match under any theme.
        pBar.getIndeterminateDrawable().setTint(progressLabelTextView.getCurrentTextColor());
        AlertDialog dialog = builder.create();
        applyWindowStyle(dialog);
        // The context goes to the wrapper, which observes its lifecycle when the context is a
        // LifecycleOwner.
        return new ProgressIndicatorDialogImpl(dialog, context);
    }

    public final void applyWindowStyle(AlertDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setWindowAnimations(R.style.dialog_animation_fade);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Dims the screen behind the dialog to 80 percent.
            window.setDimAmount(0.8f);
        }
    }

    public DialogBuilder setMessage(int messageId) {
        // The string is resolved at call time; an unknown resource ID throws
        // Resources.NotFoundException here and not in create.
        message = context.getString(messageId);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveButton(int positiveId, DialogInterface.OnClickListener clickListener) {
        positiveText = context.getString(positiveId);
        positiveListener = clickListener;
        return this;
    }

    public DialogBuilder setNegativeButton(int negativeId, DialogInterface.OnClickListener clickListener) {
        negativeText = context.getString(negativeId);
        negativeListener = clickListener;
        return this;
    }

    public DialogBuilder setTitle(int titleId) {
        title = context.getString(titleId);
        return this;
    }
}
