/*
 * Converts between item positions and values, selects a value, and reports selection changes.
 */
package de.zalnolor.incontrol.common_ui.widget.slider;

public interface NumberSlider {

	int positionToValue(int position);

	void selectValue(int value);

	int valueToPosition(int value);

	interface SelectionChangeListener {
		void onSelectionChanged(int value);
	}
}
