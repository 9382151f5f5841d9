/*
 * A vertical list of label/value rows for the consumption screens. Each add call builds a
 * TableRow, sets its top padding and label, then pairs the label with either a bold value view or,
 * when the value is null, the row's placeholder text, and appends the row. setTextColor walks the
 * current rows afterwards, so it only recolors rows already added.
 */
package de.zalnolor.incontrol.application.consumption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.EnergyTextView;
import de.zalnolor.incontrol.common_ui.views.PercentageTextView;

public class Table extends LinearLayout {

    public Table(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void addEnergyRow(String key, String value, int topPadding) {
        TableRow tableRow = new TableRow(getContext());
        tableRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tableRow.setPaddingTop(topPadding);
        tableRow.setKey(key);
        EnergyTextView valueView;
        // A null value shows the row's placeholder and never calls setValue, so the row's
        // valueView stays null; TableRow.setTextColor checks for that.
        if (value == null) {
            tableRow.arrangeViews(tableRow.keyView, tableRow.placeholderView);
        } else {
            valueView = new EnergyTextView(
                    new ContextThemeWrapper(getContext(), R.style.DialogThemeCopyTextStyle_Bold),
                    null,
                    0);
            valueView.setText(value);
            tableRow.setValue(valueView);
        }
        addView(tableRow);
    }

    /**
     * Same steps as addEnergyRow; only the value view type differs, so a change to one usually
     * belongs in both.
     */
    public void addPercentageRow(String key, String value, int topPadding) {
        TableRow tableRow = new TableRow(getContext());
        tableRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tableRow.setPaddingTop(topPadding);
        tableRow.setKey(key);
        PercentageTextView valueView;
        if (value == null) {
            tableRow.arrangeViews(tableRow.keyView, tableRow.placeholderView);
        } else {
            valueView = new PercentageTextView(
                    new ContextThemeWrapper(getContext(), R.style.DialogThemeCopyTextStyle_Bold),
                    null,
                    0);
            valueView.setText(value);
            tableRow.setValue(valueView);
        }
        addView(tableRow);
    }

    public void setTextColor(@ColorInt int textColor) {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            // The cast holds only while every child comes from the add methods; any other view
            // added to this layout would throw a ClassCastException here.
            TableRow tableRow = (TableRow) getChildAt(i);
            tableRow.setTextColor(textColor);
        }
    }

}
