/*
 * Shows an info dialog with an optional title, a message with an optional bolded part, an optional
 * pictogram, an optional link and one OK button. Everything is read from Bundle extras in setup.
 * The OK click is bound to an ActionConsumer built from this view and stored in the inherited
 * disposables.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.databinding.SingleButtonInfoBinding;

import de.zalnolor.incontrol.R;

import app.merge.ActionConsumer;

import app.click.ClickUtils;

public class DialogSingleButtonInfo extends DialogDefaultView {

    public Runnable dismissAction = null;
    /**
     * Read once in setup, and only when a link extra exists, so it must be assigned before setup
     * for the link to react to taps.
     */
    public OnClickListener linkClickListener = null;

    //<editor-fold desc="constructor">
    public DialogSingleButtonInfo(@NonNull Context context) {
        super(context);
    }
    //</editor-fold>

    @Override
    public void setup(@NonNull Activity activity, @NonNull Bundle extras) {
        super.setup(activity, extras);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        SingleButtonInfoBinding binding = SingleButtonInfoBinding.inflate(layoutInflater, this, true);

        String infoTitle = extras.getString("key.infoTitle", "");
        // A missing or empty title removes the title view instead of leaving blank space.
        if (infoTitle.isEmpty()) {
            binding.infoTitle.setVisibility(View.GONE);
        } else {
            binding.infoTitle.setText(extras.getString("key.infoTitle", ""));
        }
        String infoText = extras.getString("key.infoMessage", "");

        binding.infoMessage.setText(infoText);

        // Same mapping as the multi-button dialog: 1, 2 and 3 choose a pictogram, other values
        // keep the space but hide the icon, and a missing key removes it.
        if (extras.containsKey("key.infoIcon")) {
            ImageView imageview = binding.infoImage;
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
            binding.infoImage.setVisibility(View.GONE);
        }

        if (extras.containsKey("key.boldText")) {
            binding.infoMessage.setBoldedText(extras.getString("key.boldText", ""));
        }

        // Without this key the button keeps the label from the layout.
        if (extras.containsKey("key.primaryButtonLabel")) {
            binding.okButton.setText(extras.getString("key.primaryButtonLabel"));
        }
        // The link string is both the shown text and the part passed to addLink, and the listener
        // held in the field at this moment is attached.
        if (extras.containsKey("key.InfoLink")) {
            binding.linkText.setText(extras.getString("key.InfoLink"));
            binding.linkText.addLink(extras.getString("key.InfoLink"), null);
            binding.linkText.setOnClickListener(linkClickListener);
        }
        disposables.add(
                ClickUtils.bind(binding.okButton, new ActionConsumer(this)));
    }
}
