/*
 * Shows a single-button notice, with an attention pictogram, that meter reading entry is paused.
 * The friend_contract flag from the Bundle picks one of two messages. The OK button runs the
 * callback given at construction through a subscription that is cleared on detach.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.databinding.SingleButtonInfoBinding;

import de.zalnolor.incontrol.R;

import java.util.function.Consumer;

import app.click.ClickUtils;
import app.disposal.DisposableGroup;

public class DialogFirstMeterReadingEntryPaused extends DialogDefaultView {

	public DisposableGroup disposables3 = new DisposableGroup();
	public Consumer< Void > onConfirm;

	public DialogFirstMeterReadingEntryPaused( final Context context, final Consumer<Void> onConfirm ) {
		super( context );

		this.onConfirm = onConfirm;
	}

	@Override
	public void setup( Activity activity, Bundle arguments ) {
		super.setup( activity, arguments );

		// A missing key reads as false and selects the standard message.
		final boolean isFriendContract = arguments.getBoolean( "friend_contract" );

		SingleButtonInfoBinding binding = SingleButtonInfoBinding.inflate( LayoutInflater.from( activity ), this, true );
		binding.infoImage.setImageResource( R.drawable.pictogram_attention );
		binding.infoTitle.setText( getResources().getString( R.string.dialog_title_meter_reading_entry_paused ) );
		binding.infoMessage.setText(
				getResources().getString(
						isFriendContract ? R.string.dialog_message_meter_reading_entry_paused_friend : R.string.dialog_message_meter_reading_entry_paused )
		);

		disposables3.add( ClickUtils.bind( binding.okButton, onConfirm ) );
	}

	@Override
	public void onDetachedFromWindow() {
		// Clears this view's own group before super clears the inherited one.
		disposables3.clear();
		super.onDetachedFromWindow();
	}

}
