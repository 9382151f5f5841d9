/*
 * Shows a success dialog after a late meter reading transmission, with a title and message from
 * the Bundle and two relabeled buttons. The negative button goes to an ActionConsumer built on
 * this view. The positive button is bound to a consumer carrying the host's SharedPreference, and
 * only when the host implements DialogCallbacks. Both subscriptions live in a separate group that
 * is cleared on detach.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import app.databinding.TwoButtonDialogBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.local.SharedPreference;

import app.dialog.DialogCallbacks;

import app.click.ClickUtils;
import app.disposal.DisposableGroup;
import app.merge.ActionConsumer;

public class DialogMeterReadingLateTransmissionComplete extends DialogDefaultView {

	public final DisposableGroup disposables5 = new DisposableGroup();

	public static final int DEFAULT_CODE = 0;

	public Activity hostActivity;

	public DialogMeterReadingLateTransmissionComplete( final Context context ) {
		super( context );
	}

	@Override
	public void setup( Activity activity, Bundle arguments ) {

		// Holds the same activity that the base setup stores in activity.
		this.hostActivity = activity;

		super.setup( activity, arguments );

		final LayoutInflater inflater = LayoutInflater.from( activity );
		final TwoButtonDialogBinding binding;

		binding = TwoButtonDialogBinding.inflate( inflater, this, true );

		// Missing keys fall back to empty text.
		String infoTitle = arguments.getString( "key.infoTitle", "" );
		String infoMessage = arguments.getString( "key.infoMessage", "" );
		binding.subtitleView.setText( infoTitle );
		binding.titleView.setText( infoMessage );

		binding.iconView.setImageResource( R.drawable.pictogram_success );

		binding.negativeButton.setText( R.string.dialog_meter_reading_late_transmission_not_now_label );

		Button negativeButton = binding.negativeButton;
		disposables5.add( ClickUtils.bind( negativeButton, new ActionConsumer( this ) ) );

		binding.positiveButton.setText( R.string.dialog_meter_reading_late_transmission_to_energy_check_label );

		Button positiveButton = binding.positiveButton;

		// A host without DialogCallbacks leaves the positive button without a listener.
		if ( hostActivity instanceof DialogCallbacks ) {

			SharedPreference sharedPreference = ( (DialogCallbacks) hostActivity ).getSharedPreference();

			disposables5.add( ClickUtils.bind( positiveButton, new app.emptyscreen.ActionConsumer( this, sharedPreference ) ) );


		}
	}

	@Override
	public void onDetachedFromWindow() {
		// Cleared before super clears the inherited group.
		disposables5.clear();
		super.onDetachedFromWindow();
	}
}
