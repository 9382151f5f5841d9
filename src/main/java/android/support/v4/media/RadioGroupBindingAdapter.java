package android.support.v4.media;

import android.view.ContextThemeWrapper;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.List;

import contract.info.DisplayEntry;
import de.zalnolor.incontrol.R;

/**
 * Binding adapter of the selection layouts: one radio button per display entry.
 */
public final class RadioGroupBindingAdapter {

	private RadioGroupBindingAdapter() {
	}

	/**
	 * Populate radiogroup with radiobuttons
	 *
	 * @param rg the group to fill
	 * @param displayEntries the entries to show, one button each
	 */
	public static void populateRadioGroup(RadioGroup rg, List<? extends DisplayEntry> displayEntries)
	{
		// A null list leaves the group unchanged. Buttons beyond the list length are never
		// removed.
		if (displayEntries != null)
		{
			for (int i = 0; i < displayEntries.size(); i++)
			{
				// Button ids are the list indexes. For 3 entries the buttons have ids 0, 1 and 2,
				// and a later call with the same group reuses them instead of adding more. A view
				// already holding such an id must be an AppCompatRadioButton, or the cast fails.
				AppCompatRadioButton b = (AppCompatRadioButton) rg.findViewById(i);
				if (b == null)
				{
					// The themed context makes new buttons take the radio button style without a
					// layout file.
					ContextThemeWrapper ctw =
							new ContextThemeWrapper(rg.getContext(), R.style.YelloRadioButtonStyle);
					b = new AppCompatRadioButton(ctw, null, 0);
					// The id is set before addView so findViewById finds the button on the next
					// call.
					b.setId(i);
					rg.addView(b);
				}
				// The text is only replaced when it differs from the entry's display value, so
				// unchanged buttons are not touched.
				if (b.getText() != null &&
						!b.getText().equals(displayEntries.get(i).getEntryDisplayValue(rg.getContext())))
				{
					b.setText(displayEntries.get(i).getEntryDisplayValue(rg.getContext()));
				}
			}
		}
	}
}
