/*
 * Shows a demo-mode info box. setup inflates a list layout, passes each string from the
 * key.listItems argument to an ActionConsumer built on this view, and binds the two buttons to the
 * callbacks given at construction.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.databinding.ListInfoBoxBinding;

import java.util.function.Consumer;

import java.util.ArrayList;

import app.merge.ActionConsumer;

public class DialogDemoMode extends DialogDefaultView {

	public Consumer<Void> onFirstAction;
	public Consumer<Void> onSecondAction;
	public ListInfoBoxBinding binding;

	public DialogDemoMode(
			Context context,
			Consumer<Void> primaryCallback,
			Consumer<Void> secondaryCallback ) {

		super( context );

		onFirstAction = primaryCallback;
		onSecondAction = secondaryCallback;
	}


	@Override
	public void setup( Activity activity, Bundle arguments ) {
		super.setup( activity, arguments );

		final LayoutInflater inflater = LayoutInflater.from( activity );
		binding = ListInfoBoxBinding.inflate( inflater, this, true );

		ArrayList< String > listItems = arguments.getStringArrayList( "key.listItems" );

		// A missing list is skipped, which leaves the box without items.
		if ( listItems != null ) {
			listItems.stream().forEach( new ActionConsumer( this ) );
		}

		// Bound through the base group, so both subscriptions are cleared on detach.
		bindClick( binding.primaryButton, onFirstAction );
		bindClick( binding.secondaryButton, onSecondAction );
	}
}
