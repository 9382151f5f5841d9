/*
 * Shows a teaser with a header, an image, a message with an optional bolded part and two labelled
 * buttons. The constructor stores the two click consumers, and setup binds them to the buttons and
 * keeps the bindings in disposables8. onDetachedFromWindow clears that group before calling the
 * parent.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.databinding.TextBoxBinding;

import de.zalnolor.incontrol.R;

import app.disposal.DisposableGroup;

import java.util.function.Consumer;

import app.click.ClickUtils;

public class TeaserDialog extends DialogDefaultView {

    //<editor-fold desc="members">
    public Consumer<Void> primaryAction;
    public Consumer<Void> secondaryAction;

    public final DisposableGroup disposables8 = new DisposableGroup();
    //</editor-fold>

    //<editor-fold desc="constructor">
    public TeaserDialog(@NonNull Context context, Consumer<Void> primaryAction,
                        Consumer<Void> secondaryAction) {
        super(context);
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
    //</editor-fold>

    //<editor-fold desc="overridden fun's">
    @Override
    public void setup(@NonNull Activity activity, @NonNull Bundle extras) {
        super.setup(activity, extras);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        TextBoxBinding binding = TextBoxBinding.inflate(layoutInflater, this, true);

        binding.titleView.setText(extras.getString("key.header"));
        // The extra holds a drawable resource id; getInt yields 0 when the key is absent.
        binding.iconView.setImageResource(extras.getInt("key.image"));
        binding.boldText.setText(extras.getString("key.message"));
        // Bolding is applied only when its own key is present, after the full message text is set.
        if (extras.containsKey("key.message.boldText")) {
            binding.boldText.setBoldedText((extras.getString("key.message.boldText")));
        }

        binding.primaryButton.setText(extras.getString("key.primaryButton.label"));
        binding.secondaryButton.setText(extras.getString("key.secondaryButton.label"));

        // Both bindings go into disposables8, so detaching the view releases both clicks.
        disposables8.add(ClickUtils.bind(binding.primaryButton, primaryAction));
        disposables8.add(ClickUtils.bind(binding.secondaryButton, secondaryAction));
    }

    @Override
    public void onDetachedFromWindow() {
        disposables8.clear();
        super.onDetachedFromWindow();
    }

    //</editor-fold>

}
