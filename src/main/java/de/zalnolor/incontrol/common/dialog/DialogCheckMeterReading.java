/*
 * Builds a confirmation card for a meter reading from a Bundle. setup inflates the layout, keeps
 * its views in public fields, attaches the two button listeners, and then fills values and
 * visibility from the arguments. The fields are public so a subclass can restyle them after
 * calling super.setup. restartWorkflow posts a restart event on the default EventBus and then
 * closes the host.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActionCardBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.MeterTextView;
import de.zalnolor.incontrol.data.events.EventRestartMeterReadingWorkflow;
import de.zalnolor.incontrol.helpers.Util;

import app.dialog.ReadingCheckClickListener;
import app.dialog.ReadingCheckUnsupportedClickListener;

import org.greenrobot.eventbus.EventBus;

public class DialogCheckMeterReading extends DialogDefaultView {

	public TextView titleText;
	public Button primaryButton;
	public Button secondaryButton;
	public FrameLayout ntLayout;
	public FrameLayout htLayout;
	public TextView messageText;

	public ImageView topIcon;
	public ImageView bottomIcon;

	public DialogCheckMeterReading( final Context context ) {
		super( context );
	}

	@Override
	public void setup( Activity activity, Bundle arguments ) {
		super.setup( activity, arguments );

		final ActionCardBinding binding = (ActionCardBinding) DataBindingUtil.inflate( LayoutInflater.from( getContext() ), R.layout.dialog_view_check_meterreading, this, true );

		titleText = binding.titleView;
		// The second frame holds the "nt" reading and the first holds the "ht" reading; each frame
		// contains a MeterTextView with id meterdata.
		ntLayout = binding.secondFrame;
		htLayout = binding.firstFrame;
		messageText = binding.descriptionView;
		primaryButton = binding.primaryButton;
		secondaryButton = binding.secondaryButton;
		topIcon = binding.iconView;
		bottomIcon = binding.arrowIcon;

		primaryButton.setOnClickListener( new ReadingCheckClickListener( this ) );
		secondaryButton.setOnClickListener( new ReadingCheckUnsupportedClickListener( this ) );

		// getBoolean yields false for a missing key, so the single-meter card is the default and
		// the nt frame is hidden.
		if ( !arguments.getBoolean( "double_meter" ) ) {
			ntLayout.setVisibility( View.GONE );
		}

		// Each reading is shown zero padded only when its key exists; otherwise the view keeps its
		// layout text. nt_value is still written when the nt frame is hidden.
		if ( arguments.containsKey( "ht_value" ) ) {
			final MeterTextView htView = htLayout.findViewById( R.id.meterdata );
			htView.setText( Util.formatZeroPadded( arguments.getInt( "ht_value" ) ) );
		}

		if ( arguments.containsKey( "nt_value" ) ) {
			final MeterTextView ntView = ntLayout.findViewById( R.id.meterdata );
			ntView.setText( Util.formatZeroPadded( arguments.getInt( "nt_value" ) ) );
		}

		if ( arguments.containsKey( "message" ) ) {
			messageText.setText( arguments.getString( "message" ) );
		}

		// A missing can_save reads as false and hides the secondary button.
		boolean allowSave = arguments.getBoolean( "can_save" );
		secondaryButton.setVisibility( allowSave ? View.VISIBLE : View.GONE );
	}

	public void restartWorkflow() {
		// Restart workflow
		EventBus.getDefault().post( new EventRestartMeterReadingWorkflow() );

		// The event is posted first, so it is sent before the host is asked to close.
		close2();
	}
}
