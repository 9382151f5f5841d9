/*
 * Shows an overlay that compares an expected cost with an actual cost on a circle chart with three
 * legend entries. setup reads five positional Bundle keys, "0" to "4". It feeds the two amounts to
 * the chart and to the first two legend items, and lets the sign of the difference pick the third
 * item's header and the colors of two items. The close button is bound to the callback given at
 * construction. That subscription lives in its own group, which is cleared when the view leaves
 * the window.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.databinding.CostCircleBaseBinding;

import de.zalnolor.incontrol.R;

import java.util.function.Consumer;

import app.click.ClickUtils;
import app.disposal.DisposableGroup;
import app.meterreading.ReadingUtils;

public class DialogCostCircleDetailsOverlay extends DialogDefaultView {
	/**
	 * Kept apart from the inherited group; both groups are cleared on detach, this one first.
	 */
	public DisposableGroup disposables2 = new DisposableGroup();
	public CostCircleBaseBinding binding;
	public Consumer< Void > onCloseListener;

	public DialogCostCircleDetailsOverlay( final Context context, final Consumer<Void> onCloseListener ) {
		super( context );

		this.onCloseListener = onCloseListener;
	}

	/**
	 * Looks up a string resource through this view's resources.
	 */
	public final String resolveString( final int stringRes ) {
		return getResources().getString( stringRes );
	}

	/**
	 * Zero counts as positive. The second and third items swap value and background colors by
	 * sign: for 120 the second item gets the positive value color, and for -35 the third item gets
	 * the negative value color.
	 */
	private void setLegendColors( int differenceValue ) {
		if ( differenceValue >= 0 ) {
			binding.secondLegendItem.setSymbolColor( R.color.cost_positive_value_colorstate );
			binding.thirdLegendItem.setSymbolColor( R.color.cost_positive_background_colorstate );
		}
		else {
			binding.secondLegendItem.setSymbolColor( R.color.cost_negative_background_colorstate );
			binding.thirdLegendItem.setSymbolColor( R.color.cost_negative_value_colorstate );
		}
	}

	@Override
	public void setup( Activity activity, Bundle arguments ) {
		super.setup( activity, arguments );

		final LayoutInflater inflater = LayoutInflater.from( activity );
		binding = CostCircleBaseBinding.inflate( inflater, this, true );

		// Missing ints default to 0. The two date strings are null when absent and then appear in
		// the formatted explanation as the text null.
		int actualValue = arguments.getInt( "0", 0 );
		int expectedValue = arguments.getInt( "1", 0 );
		int differenceValue = arguments.getInt( "2", 0 );
		String timeFrameStartDate = arguments.getString( "3" );
		String timeFrameEndDate = arguments.getString( "4" );

		binding.costCircleChart.setExpectedValue( expectedValue );
		binding.costCircleChart.setActualValue( actualValue );
		binding.costCircleChart.setShowRangeIndicator( true );

		binding.firstLegendItem.setHeader( resolveString( R.string.infoi_dialog_considered_payments_title ) );
		binding.firstLegendItem.setExplanation( String.format( resolveString( R.string.infoi_dialog_considered_payments_text ), timeFrameStartDate, timeFrameEndDate ) );
		binding.firstLegendItem.setValue(ReadingUtils.formatInteger( expectedValue));

		binding.secondLegendItem.setHeader( resolveString( R.string.infoi_dialog_predicted_power_cost_title ) );
		binding.secondLegendItem.setExplanation( resolveString( R.string.infoi_dialog_predicted_power_cost_text ) );
		binding.secondLegendItem.setValue(ReadingUtils.formatInteger( actualValue));

		// Uses the same sign rule as setLegendColors, so a difference of 0 takes the first header.
		if ( differenceValue >= 0 ) {
			binding.thirdLegendItem.setHeader( resolveString( R.string.infoi_dialog_predicted_money_title_gutschrift ) );
		}
		else {
			binding.thirdLegendItem.setHeader( resolveString( R.string.infoi_dialog_predicted_money_title_nachzahlung ) );
		}
		binding.thirdLegendItem.setExplanation( null );
		// The header and colors already carry the sign, so only the magnitude is shown: -35 is
		// formatted as 35.
		binding.thirdLegendItem.setValue(ReadingUtils.formatInteger( Math.abs( differenceValue )));

		setLegendColors( differenceValue );

		disposables2.add( ClickUtils.bind( binding.closeButton, onCloseListener ) );
	}

	@Override
	public void onDetachedFromWindow() {
		// Cleared before super, which then clears the inherited group.
		disposables2.clear();
		super.onDetachedFromWindow();
	}
}
