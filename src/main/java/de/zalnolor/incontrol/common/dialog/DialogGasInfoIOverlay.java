/*
 * Fills a forecast detail overlay from four positional Bundle entries. Key "0" is a string
 * resource for the date range, and keys "1", "2" and "3" are parallel lists whose entries are
 * spread over thirteen text views. The close icon is bound to the callback given at construction,
 * in a group that is cleared on detach.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.databinding.ForecastDetailsBinding;

import java.util.function.Consumer;

import java.util.ArrayList;

import app.click.ClickUtils;
import app.disposal.DisposableGroup;

public class DialogGasInfoIOverlay extends DialogDefaultView {
	public DisposableGroup disposables4 = new DisposableGroup();
	public ForecastDetailsBinding binding;
	public Consumer< Void > onCloseListener;

	public DialogGasInfoIOverlay( final Context context, final Consumer<Void> onCloseListener ) {
		super( context );

		this.onCloseListener = onCloseListener;
	}

	@Override
	public void setup( Activity activity, Bundle arguments ) {
		super.setup( activity, arguments );

		final LayoutInflater inflater = LayoutInflater.from( activity );
		binding = ForecastDetailsBinding.inflate( inflater, this, true );

		int dateRangeResource = arguments.getInt( "0" );
		// These two lists hold string resource ids, because each Integer is unboxed into
		// setText(int).
		ArrayList<Integer> advancePaymentInfo = arguments.getIntegerArrayList( "1" );
		ArrayList<Integer> gasPeriodInfo = arguments.getIntegerArrayList( "2" );
		ArrayList<String> costInfoString = arguments.getStringArrayList( "3" );

		// If any list is missing, setup returns after inflating, so no text is set and the close
		// icon gets no listener.
		if(advancePaymentInfo == null || gasPeriodInfo == null || costInfoString == null){
			return;
		}

		// Every list must hold at least four entries, indices 0 to 3; a shorter list throws
		// IndexOutOfBoundsException.
		binding.dateText.setText( dateRangeResource );
		binding.priceText.setText( advancePaymentInfo.get( 0 ) );
		binding.valueText.setText( gasPeriodInfo.get( 0 ) );
		binding.unitText.setText( costInfoString.get( 0 ) );
		binding.footerText.setText( advancePaymentInfo.get( 1 ) );
		binding.noteText.setText( gasPeriodInfo.get( 1 ) );
		binding.startText.setText( costInfoString.get( 1 ) );
		binding.periodText.setText( advancePaymentInfo.get( 2 ) );
		binding.endText.setText( gasPeriodInfo.get( 2 ) );
		binding.summaryText.setText( costInfoString.get( 2 ) );
		binding.rateText.setText( advancePaymentInfo.get( 3 ) );
		binding.totalText.setText( costInfoString.get( 3 ) );
		binding.titleText.setText( gasPeriodInfo.get( 3 ) );

		disposables4.add( ClickUtils.bind( binding.iconView, onCloseListener ) );
	}

	@Override
	public void onDetachedFromWindow() {
		disposables4.clear();
		super.onDetachedFromWindow();
	}
}
