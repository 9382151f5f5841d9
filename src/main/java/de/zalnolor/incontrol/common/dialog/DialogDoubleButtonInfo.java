/*
 * Builds a two-button info dialog whose icon, texts and callbacks all come from the constructor;
 * the Bundle is used only by the base setup. setup maps an icon code to a pictogram, fills the
 * texts and binds each button to its callback.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.TwoButtonDialogBinding;

import de.zalnolor.incontrol.R;

import java.util.function.Consumer;

public class DialogDoubleButtonInfo extends DialogDefaultView {
	/**
	 * -1 is the default and selects no icon.
	 */
	public int iconType = -1;
	public String title;
	public String message;
	public String primaryButtonText;
	public String secondaryButtonText;
	public Consumer<Void> primaryAction;
	public Consumer<Void> secondaryAction;

	public DialogDoubleButtonInfo(
			final Context context, int iconType, final String title, final String message,
			final String primaryButtonText, final Consumer<Void> primaryCallback, final String secondaryButtonText, final Consumer<Void> secondaryCallback ) {
		super( context );
		this.iconType = iconType;
		this.title = title;
		this.message = message;
		this.primaryButtonText = primaryButtonText;
		this.primaryAction = primaryCallback;
		this.secondaryButtonText = secondaryButtonText;
		this.secondaryAction = secondaryCallback;
	}

	@Override
	public void setup( Activity activity, Bundle arguments ) {
		super.setup( activity, arguments );

		final LayoutInflater inflater = LayoutInflater.from( activity );
		final TwoButtonDialogBinding binding = TwoButtonDialogBinding.inflate( inflater, this, true );

		// Codes 1, 2 and 3 select the success, attention and error pictograms. Any other code,
		// such as the default -1, hides the icon view.
		switch ( iconType ) {
			case 1:
				binding.iconView.setImageResource( R.drawable.pictogram_success );
				break;
			case 2:
				binding.iconView.setImageResource( R.drawable.pictogram_attention );
				break;
			case 3:
				binding.iconView.setImageResource( R.drawable.pictogram_error );
				break;
			default:
				binding.iconView.setVisibility( View.GONE );
				break;
		}

		// The title goes into subtitleView and the message goes into titleView.
		binding.subtitleView.setText( title );

		// A null message hides its view instead of showing empty text.
		if ( message != null ) {
			binding.titleView.setText( message );
		}
		else {
			binding.titleView.setVisibility( View.GONE );
		}

		binding.positiveButton.setText( primaryButtonText );
		binding.negativeButton.setText( secondaryButtonText );

		// Both subscriptions sit in the base group and are cleared on detach.
		bindClick( binding.positiveButton, primaryAction );
		bindClick( binding.negativeButton, secondaryAction );
	}
}
