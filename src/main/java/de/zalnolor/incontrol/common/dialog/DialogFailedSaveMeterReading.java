/*
 * Reuses the meter-reading check card to report a failed save. After the parent setup it hides the
 * secondary button and both icons, relabels the primary button, sets a title, and adds a default
 * message only when none was passed.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import de.zalnolor.incontrol.R;

import app.dialog.DialogCallbacks;

public class DialogFailedSaveMeterReading extends DialogCheckMeterReading {
	public DialogFailedSaveMeterReading( final Context context ) {
		super( context );
	}

	@Override
	public void setup( Activity activity, Bundle arguments ) {
		super.setup( activity, arguments );

		secondaryButton.setVisibility( View.GONE );

		primaryButton.setText( R.string.new_reading_save_error_unknown_secondary_action );

		// A message that was passed has already been set by the parent setup and is kept.
		if ( !arguments.containsKey( "message" ) ) {
			messageText.setText( R.string.new_reading_save_error_unknown );
		}

		titleText.setText( R.string.new_reading_save_error_title );

		topIcon.setVisibility( View.GONE );
		bottomIcon.setVisibility( View.GONE );
	}

	@Override
	public void restartWorkflow() {
		// Instead of posting a restart event, this sets result code 110 with no data and closes,
		// and it does so only when the host implements DialogCallbacks.
		if ( activity != null && activity instanceof DialogCallbacks ) {
			activity.setResult( 110, null );
			((DialogCallbacks) activity).close();
		}
	}
}
