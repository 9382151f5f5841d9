/*
 * Fills a dialog view from Bundle extras: a title, a message, an optional pictogram, an optional
 * explanation block with HTML text, an optional third button and two fixed buttons. The
 * constructor stores three click consumers, and setup inflates the layout into this view, reads
 * the extras and passes each consumer to its button through bindClick. Because setup passes the
 * consumer references at that moment, reassigning the fields after setup does not rewire the
 * buttons.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.databinding.BoldTextBaseBinding;

import de.zalnolor.incontrol.R;

import java.util.function.Consumer;

import ui.HtmlTextViewKt;

public class DialogMultipleButtonInfo extends DialogDefaultView {

    /**
     * Bound to secondaryButton, not primaryButton; see the end of setup.
     */
    public Consumer<Void> primaryAction;
    public Consumer<Void> secondaryAction;
    public Consumer<Void> secondOptionAction;


    //<editor-fold desc="constructor">
    public DialogMultipleButtonInfo(@NonNull Context context, Consumer<Void> primaryAction,
                                    Consumer<Void> secondOptionAction, Consumer<Void> secondaryAction) {
        super(context);
        this.primaryAction = primaryAction;
        this.secondOptionAction = secondOptionAction;
        this.secondaryAction = secondaryAction;
    }
    //</editor-fold>

    @Override
    public void setup(@NonNull Activity activity, @NonNull Bundle extras) {
        super.setup(activity, extras);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        BoldTextBaseBinding binding = BoldTextBaseBinding.inflate(layoutInflater, this, true);

        binding.footerText.setText(extras.getString("key.infoTitle", ""));
        binding.bodyText.setText(extras.getString("key.infoMessage", ""));

        // With the key present, 1, 2 and 3 pick the success, attention and error pictograms. Any
        // other int, or a non-int value that getInt turns into 0, leaves the view INVISIBLE so it
        // still takes space. With the key absent the view is GONE and the layout closes the gap.
        if (extras.containsKey("key.infoIcon")) {
            ImageView imageview = binding.iconView;
            switch (extras.getInt("key.infoIcon", 0)) {
                case 1:
                    imageview.setImageResource(R.drawable.pictogram_success);
                    break;
                case 2:
                    imageview.setImageResource(R.drawable.pictogram_attention);
                    break;
                case 3:
                    imageview.setImageResource(R.drawable.pictogram_error);
                    break;
                default:
                    imageview.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            binding.iconView.setVisibility(View.GONE);
        }

        // Only the title key decides whether the section shows; the description is read whether or
        // not it was put in the Bundle.
        if (extras.containsKey("key.explainMessageTitle")) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.headlineText.setText(extras.getString("key.explainMessageTitle"));
            HtmlTextViewKt.setHtmlText(binding.titleText,
                    extras.getString("key.explainMessageDescription"));
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }

        // The third button appears only when its label key is present, and then triggers
        // secondOptionAction.
        if (extras.containsKey("key.secondOptionPrimary")) {
            binding.tertiaryButton.setVisibility(View.VISIBLE);

            binding.tertiaryButton.setText(extras.getString("key.secondOptionPrimary"));
            bindClick(binding.tertiaryButton, secondOptionAction);
        } else {
            binding.tertiaryButton.setVisibility(View.GONE);
        }

        // Labels and actions are crossed by name: secondaryButton shows key.firstOptionPrimary and
        // runs primaryAction, while primaryButton shows key.firstOptionSecondary and runs
        // secondaryAction.
        binding.secondaryButton.setText(extras.getString("key.firstOptionPrimary"));
        binding.primaryButton.setText(extras.getString("key.firstOptionSecondary"));

        bindClick(binding.secondaryButton, primaryAction);
        bindClick(binding.primaryButton, secondaryAction);
    }
}
