/*
 * Shows one of two submit buttons, primary or secondary, inside an inflated layout. The
 * constructor attaches the layout's children to this view. showButton then hides both buttons and
 * picks one by isPrimary. It sets that button's text, enabled state and optional click handler,
 * and exposes it as submitButton.
 */
package de.zalnolor.incontrol.common_ui.views.add_meterreading_button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.zalnolor.incontrol.R;

import java.util.function.Consumer;

import app.click.ClickUtils;

public class AddMeterReadingButton extends ConstraintLayout {

	/**
	 * Null until showButton runs; after that it is the button most recently shown.
	 */
	public Button submitButton;

	public AddMeterReadingButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(getContext(), R.layout.element_add_meterreading_buttons, this);
	}

	public final void showButton(@StringRes int text, Consumer<Void> clickListener,
			boolean enabled, boolean isPrimary) {
		Button primaryButton = findViewById(R.id.primary_submit_meter_reading_button);
		Button secondaryButton = findViewById(R.id.secondary_submit_meter_reading_button);

		Button targetButton = isPrimary ? primaryButton : secondaryButton;

		// Both are hidden first so a switch from primary to secondary leaves no stale button
		// showing; INVISIBLE still reserves their space.
		primaryButton.setVisibility(View.INVISIBLE);
		secondaryButton.setVisibility(View.INVISIBLE);

		this.submitButton = targetButton;
		this.submitButton.setText(text);
		this.submitButton.setEnabled(enabled);
		if (clickListener != null) {
			ClickUtils.setClickListener(submitButton, clickListener);
		}
		this.submitButton.setVisibility(View.VISIBLE);
	}

}
