/*
 * Lets the user pick a meter type and set how many integer and decimal digits the meter shows.
 * setup reads parallel lists of icon, title and detail resources plus digit counts and their
 * bounds. It then adds one option box per title to the footer, binds three step controls and a
 * confirm callback, and sets up two digit steppers. Option selection, the step controls and the
 * steppers all report back to this view through listener objects built with it and an index.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.databinding.StepperBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.MeterTypeOptionBox;

import java.util.function.Consumer;

import java.util.ArrayList;

import app.dialog.ConfirmClickConsumer;
import app.dialog.DigitsStepperListener;
import app.dialog.MeterTypeSelectionListener;

import app.click.ClickUtils;

public class DialogMeterNotRecognized extends DialogDefaultView {

	/**
	 * -1 means that no option starts checked.
	 */
	public int preselectedIndex = -1;
	public boolean hasPreselection = false;
	public MeterTypeCallback listener;

	public Consumer<Void> confirmAction;

	/**
	 * Current digit counts with their bounds; each is 0 when its key is missing.
	 */
	public int integerDigits;
	public int decimalDigits;

	public int integerDigitsMax;
	public int integerDigitsMin;

	public int decimalDigitsMax;
	public int decimalDigitsMin;

	public int itemCount;
	public StepperBinding binding;

	public interface MeterTypeCallback {
	}

	public DialogMeterNotRecognized( final Context context, final MeterTypeCallback listener, final Consumer<Void> confirmAction ) {
		super( context );

		this.listener = listener;
		this.confirmAction = confirmAction;
	}

	@Override
	public void setup( Activity activity, Bundle arguments ) {
		super.setup( activity, arguments );

		ArrayList<Integer> iconResIds = arguments.getIntegerArrayList( "key.iconResIds" );
		ArrayList<Integer> titles = arguments.getIntegerArrayList( "key.titles" );
		ArrayList<Integer> details = arguments.getIntegerArrayList( "key.details" );
		ArrayList<Integer> doubleStepOptions = arguments.getIntegerArrayList( "key.doubleStepOptions" );

		// If any list is missing, setup returns before inflating, so the view stays empty.
		if ( iconResIds == null || titles == null || details == null || doubleStepOptions == null ) {
			return;
		}

		// Only the box whose index equals this value starts checked; the default -1 checks none.
		preselectedIndex = arguments.getInt( "key.preselectedOptionIndex", -1 );

		integerDigits = arguments.getInt( "key.digits.integer" );
		integerDigitsMin = arguments.getInt( "key.digits.integer.min" );
		integerDigitsMax = arguments.getInt( "key.digits.integer.max" );

		decimalDigits = arguments.getInt( "key.digits.decimal");
		decimalDigitsMin = arguments.getInt( "key.digits.decimal.min" );
		decimalDigitsMax = arguments.getInt( "key.digits.decimal.max" );

		LayoutInflater inflater = LayoutInflater.from( activity );
		binding = StepperBinding.inflate( inflater, this, true );

		// titles sets the count, so iconResIds and details need at least as many entries.
		itemCount = titles.size();

		for ( int i = 0; i < itemCount; i++ ) {
			LinearLayout container = binding.footerLayout;
			// i is boxed, so this tests membership: with [1], only the second box is built with
			// showAsColumn true.
			boolean showAsColumn = doubleStepOptions.contains( i );
			MeterTypeOptionBox typeColumn = new MeterTypeOptionBox( getContext(), i );

			int titleTextId = titles.get( i );
			int detailTextId = details.get( i );
			// The text reads "Title: Detail", and the "Title:" part is bolded.
			typeColumn.binding.boldTitle.setText( String.format( "%s: %s", typeColumn.getResources().getString( titleTextId ),
					typeColumn.getResources().getString( detailTextId ) ) );
			typeColumn.binding.boldTitle.setBoldedText( String.format( "%s:", typeColumn.getResources().getString( titleTextId ) ) );

			typeColumn.setMeterTypeIcon( iconResIds.get( i ) );
			typeColumn.setClickListener( new MeterTypeSelectionListener( this, showAsColumn ) );
			// Each box gets the scalable default margin as its top padding.
			typeColumn.setPaddingRelative( 0, getResources().getDimensionPixelSize( R.dimen.default_margin_scalable ), 0, 0 );
			typeColumn.setChecked( i == preselectedIndex );

			container.addView( typeColumn );
		}

		// The first step button starts disabled. Its consumer uses index 0, the close icon uses 1
		// and the submit button uses 2.
		binding.decrementButton.setEnabled( false );
		final Button firstStepButton = binding.decrementButton;

		disposables.add( ClickUtils.bind( firstStepButton, new ConfirmClickConsumer( this, 0 ) ) );

		// confirmAction goes on the increment button and is cleared with the base group.
		bindClick( binding.incrementButton, confirmAction );

		final ImageView closeBtn = binding.iconView;

		ConfirmClickConsumer clickListener = new ConfirmClickConsumer( this, 1 );
		disposables.add( ClickUtils.bind( closeBtn, clickListener ) );

		final Button submitButton = binding.submitButton;
		disposables.add( ClickUtils.bind( submitButton, new ConfirmClickConsumer( this, 2 ) ) );

		// The integer stepper reports with index 0 and the decimal stepper with index 1; each
		// takes min, max and then the current value.
		binding.secondStepper.setup( new DigitsStepperListener( this, 0 ), integerDigitsMin, integerDigitsMax, integerDigits );
		binding.quantityStepper.setup( new DigitsStepperListener( this, 1 ), decimalDigitsMin, decimalDigitsMax, decimalDigits );
	}
}
