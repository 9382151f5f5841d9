/*
 * Shows a message screen with a retry button. launch packs a close flag and an HTML message into
 * the intent, and onCreate reads them back under the same keys. The flag decides whether the
 * toolbar and button allow closing, and the message decides the text shown.
 */
package de.zalnolor.incontrol.application.downtime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.ButtonDescriptionBase;

import app.downtime.DowntimeRetryListener;

import app.meterreading6.ClickHandler;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.common.DescriptionView;

import ui.toolbar.ToolbarController;

public class DowntimeActivity extends BaseActivity {

  public Toolbar toolbar = null;
  public ToolbarController toolbarHelper = new ToolbarController(this);
  public Button closeButton;
  public DescriptionView descriptionView;

  public static void launch(@NonNull Context context, boolean enableClose, String message) {
    Intent intent = new Intent(context, DowntimeActivity.class);
    // CLEAR_TASK only takes effect together with NEW_TASK. The pair removes every activity already
    // in the task, so this screen stands alone. NEW_TASK also allows starting it from a context
    // that is not an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("enableClose", enableClose);
    intent.putExtra("message", message);
    context.startActivity(intent);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButtonDescriptionBase binding =
        DataBindingUtil.setContentView(this, R.layout.activity_downtime);

    toolbar = binding.headerBinding.toolbar;
    // closeButton is the same view as binding.button, so it keeps the retry listener when it is
    // made visible.
    closeButton = binding.button;
    descriptionView = binding.descriptionView;

    binding.button.setOnClickListener(new DowntimeRetryListener(this));

    // The extra defaults to false, so an intent without it leaves the toolbar unconfigured and the
    // button's visibility as the layout declares it.
    if (getIntent().getBooleanExtra("enableClose", false)) {
      toolbarHelper.setupCustomClickToolbar(toolbar, "", new ClickHandler(this));
      closeButton.setVisibility(View.VISIBLE);
    }

    // The message is parsed as HTML. A missing extra gives an empty description instead of passing
    // null.
    String content = getIntent().getStringExtra("message");
    if (content != null) {
      descriptionView.setDescription(Html.fromHtml(content));
    } else {
      descriptionView.setDescription("");
    }
  }
}
