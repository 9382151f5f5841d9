/*
 * Shows a service notice with a title, an HTML-formatted message and a fixed attention pictogram,
 * closed by one OK button. setup reads the two text extras and converts the message to a Spanned.
 * It then binds the OK click to an ActionConsumer built from the activity, keeping the binding in
 * disposables7, which onDetachedFromWindow clears.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.databinding.SingleButtonInfoBinding;

import de.zalnolor.incontrol.R;

import app.disposal.DisposableGroup;

import app.merge.ActionConsumer;

import app.click.ClickUtils;

public class DialogServiceInfo extends DialogDefaultView {
    public static final int DEFAULT_VALUE = 0;

    //<editor-fold desc="members">
    public DisposableGroup disposables7 = new DisposableGroup();
    //</editor-fold>

    //<editor-fold desc="constructor">
    public DialogServiceInfo(@NonNull Context context) {
        super(context);
    }
    //</editor-fold>

    @Override
    public void setup(@NonNull Activity activity, @NonNull Bundle extras) {
        super.setup(activity, extras);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        SingleButtonInfoBinding binding = SingleButtonInfoBinding.inflate(layoutInflater, this, true);

        String infoTitle = extras.getString("key.infoTitle", "");
        // A missing message becomes an empty string, which parses to an empty Spanned.
        String infoText = extras.getString("key.infoMessage", "");

        Spanned htmlInfoMessage;
        // From Android N on, fromHtml needs a mode flag. FROM_HTML_MODE_LEGACY keeps the same
        // parsing as the one-argument call used below N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlInfoMessage = Html.fromHtml(infoText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlInfoMessage = Html.fromHtml(infoText);
        }

        binding.infoTitle.setText(infoTitle);
        binding.infoMessage.setText(htmlInfoMessage);
        binding.infoImage.setImageResource(R.drawable.pictogram_attention);
        disposables7.add(ClickUtils.bind(binding.okButton, new ActionConsumer(activity)));
    }

    @Override
    public void onDetachedFromWindow() {
        disposables7.clear();
        super.onDetachedFromWindow();
    }
}
