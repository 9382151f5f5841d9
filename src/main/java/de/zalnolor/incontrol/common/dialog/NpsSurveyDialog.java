/*
 * Drives a survey view: it shows question texts and scale labels from the extras, listens to two
 * score scales and a comment field, and gates its primary button on the answers collected. setup
 * creates the binding and registers this object on both scales. updateSubmitState dereferences
 * binding, so it needs setup to have run first.
 */
package de.zalnolor.incontrol.common.dialog;

import app.login.actions.FocusChangeRouter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.databinding.AbstractSurveyBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.CustomerSatisfactionScale;
import de.zalnolor.incontrol.common_ui.views.NpsScale;

import dialog.NpsCommentWatcher;

import java.util.function.Consumer;

import app.merge.ActionConsumer;

import app.click.ClickUtils;

public class NpsSurveyDialog extends DialogDefaultView implements CustomerSatisfactionScale.OnScoreSelectedListener, NpsScale.ScoreSelectedListener {

    //<editor-fold desc="members">
    public NpsSurveyDialog.NpsSurveyCallback listener;

    public Consumer<Void> submitAction;
    /**
     * score and additionalAnswer stay null until answered, and both must be non-null for the
     * primary button to be enabled.
     */
    public String score = null;
    public String comment = "";
    public AbstractSurveyBinding binding;
    public String additionalAnswer = null;
    //</editor-fold >

    //<editor-fold desc="constructor">
    public NpsSurveyDialog(@NonNull Context context, NpsSurveyCallback listener, Consumer<Void> submitAction) {
        super(context, null, 0);
        this.listener = listener;
        this.submitAction = submitAction;
    }
    //</editor-fold>

    @Override
    public void setup(@NonNull Activity activity, @NonNull Bundle extras) {
        super.setup(activity, extras);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        binding = AbstractSurveyBinding.inflate(layoutInflater, this, true);

        binding.commentLabel.setText(extras.getString("key.npsQuestion"));
        binding.npsScale.setMinScoreLabel(extras.getString("key.minScoreLabel"));
        binding.npsScale.setMaxScoreLabel(extras.getString("key.maxScoreLabel"));

        binding.errorText.setText(extras.getString("key.commentRequest"));
        binding.questionText.setText(extras.getString("key.additionalQuestion"));

        // The primary button goes to an ActionConsumer on this view, while the secondary one runs
        // submitAction.
        disposables.add(ClickUtils.bind(binding.primaryButton, new ActionConsumer(this)));
        bindClick(binding.secondaryButton, submitAction);

        binding.buttonLayout.setOnFocusChangeListener(new FocusChangeRouter(this));

        // getEditText can return null when the input layout holds no edit text, so the watcher is
        // added only when one exists.
        if (binding.inputLayout.getEditText() != null) {
            binding.inputLayout.getEditText().addTextChangedListener(new NpsCommentWatcher(this));
        }

        binding.satisfactionScale.setOnScoreSelectedListener(this);
        binding.npsScale.setOnScoreSelectedListener(this);
    }

    public final void updateSubmitState() {
        // comment is not checked, so an empty comment still allows the button. setup never calls
        // this, so the starting state is whatever the layout sets.
        binding.primaryButton.setEnabled(score != null && additionalAnswer != null);
    }

    /**
     * Declares no methods; the dialog only keeps the instance passed to its constructor.
     */
    public interface NpsSurveyCallback {
    }
}
