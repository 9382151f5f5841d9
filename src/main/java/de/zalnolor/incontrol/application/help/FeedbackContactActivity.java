/*
 * A contact screen with two buttons. The primary button gets a call listener and the secondary
 * button a chat listener, both built on this activity. The toolbar from the included contentInfo
 * layout gets the contact title and a close action. helper, tracker and contractProvider are not
 * assigned in this class.
 */
package de.zalnolor.incontrol.application.help;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.ButtonBarBinding;

import app.cysario.TrackingService;

import de.HelpSupport;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.data.DataInteractor;

import feedback.FeedbackCallClickListener;
import feedback.FeedbackChatClickListener;

import ui.toolbar.ToolbarController;

public class FeedbackContactActivity extends BaseActivity {

    public Toolbar toolbar = null;
    public HelpSupport helper;
  /** Tracks the call button's tap. */
  public TrackingService tracker;
  /** The active contract decides which sales line the call button dials. */
  public DataInteractor contractProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButtonBarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_contact);
        // The toolbar sits inside the included contentInfo layout, so it is reached through that
        // nested binding.
        toolbar = binding.contentInfo.toolbar;

        binding.secondaryButton.setOnClickListener(new FeedbackChatClickListener(this));
        binding.primaryButton.setOnClickListener(new FeedbackCallClickListener(this));

        // This runs after setContentView, so the toolbar taken from the binding is already
        // inflated. The controller is not kept after setup.
        new ToolbarController(this).setupTitleWithClose(toolbar, getString(R.string.contact_title));
    }
}
